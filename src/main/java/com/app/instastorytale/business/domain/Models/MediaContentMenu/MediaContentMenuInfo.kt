package com.app.instastorytale.business.domain.Models.MediaContentMenu

import java.io.Serializable

/** What the media menu sheet acts on: the kind ("stories", "highlights", "igtv", "reels"), the item and its owner. */
data class MediaContentMenuInfo(
    @JvmField val type: String,
    @JvmField val mediaId: String? = null,
    @JvmField val userId: Long? = null,
    @JvmField val username: String? = null,
    @JvmField val fullName: String? = null,
    @JvmField val isVideo: Boolean = false,
    @JvmField val downloadUrl: String? = null,
    @JvmField val storyProfileUrl: String? = null,
    @JvmField val position: Int = 0,
    @JvmField val groupKey: String? = null,
    @JvmField val subdir: String? = null,
    @JvmField val subinnerdir: String? = null,
    // Given as null by the reels grid; nothing reads it
    @JvmField val go_back: Boolean? = null
) : Serializable
