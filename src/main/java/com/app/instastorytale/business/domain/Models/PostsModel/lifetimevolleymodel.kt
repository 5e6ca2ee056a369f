package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** A post of a user's feed, as listed in the posts preview and handed to the download service. */
data class lifetimevolleymodel(
    @JvmField val id: String,
    @JvmField val isVideo: Boolean,
    @JvmField val takenAt: Long,
    @JvmField val displayUrl: String,
    @JvmField val videoUrl: String?,
    @JvmField val isSidecar: Boolean?,
    @JvmField val sidecar: ArrayList<sidecargraph>?,
    @JvmField val shortcode: String,
    @JvmField val caption: String
) : Serializable {
    /** The further items of a carousel (sidecar), under the name the post page's code reads. */
    val sidecarChildren: ArrayList<sidecargraph>? get() = sidecar
}
