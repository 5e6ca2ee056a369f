package app.stub

import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import java.io.Serializable

/** Room row of table dbentity27: one cached picture or video of the highlight being viewed. */
data class CachedStory(
    @JvmField val pk: Long,
    @JvmField val url: String,
    @JvmField val mediaType: Boolean,
    @JvmField val time: Long,
    @JvmField val thumbnail: String,
    @JvmField val allinone: allinone?
) : Serializable
