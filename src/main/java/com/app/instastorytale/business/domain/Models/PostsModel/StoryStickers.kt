package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

// The parts of a story item (allinone), each a list of the stickers of one kind.

/** A post shared in a story. */
data class storyfeedmedia(@JvmField val mediaId: String, @JvmField val shortcode: String?) : Serializable

data class storyfeedjsonmodel(@JvmField val feedMediaList: ArrayList<storyfeedmedia>) : Serializable

/** A link sticker. */
data class storysticker(@JvmField val url: String, @JvmField val displayUrl: String?) : Serializable

data class storystickerjsonmodel(@JvmField val stickers: ArrayList<storysticker>) : Serializable

/** A mentioned account. */
data class reelmentions(
    @JvmField val username: String,
    @JvmField val fullName: String?,
    @JvmField val profilePicUrl: String?
) : Serializable

data class reelmentionjsonmodel(@JvmField val mentions: ArrayList<reelmentions>) : Serializable

/** A music sticker: the track and its artist. */
data class storymusic(
    @JvmField val musicUrl: String?,
    @JvmField val musicName: String?,
    @JvmField val artistIgLink: String?,
    @JvmField val artistProfile: String?,
    @JvmField val artistIgProfile: String?,
    @JvmField val artistName: String?,
    @JvmField val musicThumbnail: String?,
    @JvmField val musicIdForThumbnail: String?
) : Serializable {
    // Whether the artist's account is verified; null when the sticker does not say
    @JvmField var isVerified: Boolean? = null
}

data class storymusicjsonmodel(@JvmField val musicList: ArrayList<storymusic>) : Serializable {
    // The list under the name the single-user player's music line reads
    @JvmField val tracks: ArrayList<storymusic> = musicList
    // The same list under the name the highlight player's music line reads
    @JvmField val items: ArrayList<storymusic> = musicList
}

/** A location sticker. */
data class storylocation(@JvmField val locationPk: String, @JvmField val name: String) : Serializable

data class storylocationjsonmodel(@JvmField val locations: ArrayList<storylocation>) : Serializable

/** A hashtag sticker. */
data class storyhashtag(@JvmField val name: String) : Serializable

data class storyhashtagjsonmodel(@JvmField val hashtags: ArrayList<storyhashtag>) : Serializable
