package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/**
 * Everything a story item carries besides its media: shared posts, link stickers, mentions,
 * music, locations and hashtags. Each part is null when the item has none.
 */
data class allinone(
    @JvmField var storyFeedMedia: storyfeedjsonmodel? = null,
    @JvmField var storyLinkStickers: storystickerjsonmodel? = null,
    @JvmField var reelMentions: reelmentionjsonmodel? = null,
    @JvmField var storyMusicStickers: storymusicjsonmodel? = null,
    @JvmField var storyLocations: storylocationjsonmodel? = null,
    @JvmField var storyHashtags: storyhashtagjsonmodel? = null
) : Serializable
