package com.app.instastorytale.business.domain.Models.ReelsModel

import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import java.io.Serializable

/** A story picture or video in the single-user preview, with the name it is cached under. */
data class StoryMediaContent(
    @JvmField val isVideo: Boolean,
    @JvmField val url: String,
    @JvmField val mediaId: Long,
    @JvmField val thumbnail: String,
    @JvmField val takenAt: Long,
    @JvmField val username: String,
    @JvmField val allinone: allinone?,
    @JvmField val userId: Long,
    @JvmField val cacheName: String
) : Serializable
