package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** What the general media player is opened with: the media kind ("igtv", "reels", "postvideo") and its id or link. */
data class mediaplayer(
    @JvmField val hasMedia: Boolean,
    @JvmField val mediatype: String,
    @JvmField val mediaId: String,
    @JvmField val showAds: Boolean = false
) : Serializable {
    // The default-argument form Java callers use: bit 3 of mask takes showAds' default
    constructor(hasMedia: Boolean, mediatype: String, mediaId: String, showAds: Boolean, mask: Int) :
        this(hasMedia, mediatype, mediaId, if (mask and 8 != 0) false else showAds)
}
