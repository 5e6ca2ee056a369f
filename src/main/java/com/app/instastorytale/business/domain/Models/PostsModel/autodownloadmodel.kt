package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** A downloaded picture or video in the device's media store. */
data class autodownloadmodel(
    @JvmField val isVideo: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val uri: String,
    @JvmField val mediaId: String?,
    @JvmField val displayName: String?
) : Serializable
