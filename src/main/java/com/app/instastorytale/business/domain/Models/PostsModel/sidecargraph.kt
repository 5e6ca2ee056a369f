package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** One further picture or video of a post with several (a sidecar or carousel). */
data class sidecargraph(
    @JvmField val id: String,
    @JvmField val displayUrl: String,
    @JvmField val videoUrl: String?,
    @JvmField val isVideo: Boolean
) : Serializable
