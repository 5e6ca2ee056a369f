package app.stub

import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import java.io.Serializable

/** Room row of table dbentity11: one story picture or video of a user, and whether it was seen. */
data class ReelItem(
    @JvmField val mediapk: Long,
    @JvmField val userpk: Long,
    @JvmField val username: String,
    @JvmField val fullname: String,
    @JvmField val mediatype: Boolean,
    @JvmField val url: String,
    @JvmField val thumbnail: String,
    @JvmField val reeltime: Long,
    @JvmField val allinone: allinone?,
    @JvmField var seen: Boolean
) : Serializable {
    // The story's details under the name the single-user player's mentions read
    @JvmField val post: allinone? = allinone
}
