package com.app.instastorytale.business.domain.Models.PostsModel

/**
 * One downloaded media file: video or image, its time (epoch seconds), its content uri and file
 * name.
 */
data class autodownloadmodel(
    val isVideo: Boolean,
    val timestamp: Long,
    val url: String,
    val mediaId: String? = null,
    val name: String,
    val username: String? = null,
    val caption: String? = null
)
