package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** What the general media player is opened with: the media kind ("igtv", "reels", "postvideo") and its id or link. */
data class mediaplayer(
    @JvmField val hasMedia: Boolean,
    @JvmField val mediatype: String,
    @JvmField val mediaId: String,
    @JvmField val showAds: Boolean = false
) : Serializable
