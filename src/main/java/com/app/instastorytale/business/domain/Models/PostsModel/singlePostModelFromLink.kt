package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** A post opened from a shared link, with its owner's names. */
data class singlePostModelFromLink(
    @JvmField val postID: String,
    @JvmField val isVideo: Boolean,
    @JvmField val takenAt: Long,
    @JvmField val displayUrl: String,
    @JvmField val videoUrl: String,
    @JvmField val isSidecar: Boolean?,
    @JvmField val sidecar: ArrayList<sidecargraph>?,
    @JvmField val username: String,
    @JvmField val caption: String,
    @JvmField val shortcode: String,
    @JvmField val fullname: String
) : Serializable
