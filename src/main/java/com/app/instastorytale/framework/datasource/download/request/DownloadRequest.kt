package com.app.instastorytale.framework.datasource.download.request

/**
 * One file the download service is to fetch: its name and extension, the url ("0101" + a direct
 * url, or a bare reel code) and the two folders it goes in.
 */
data class DownloadRequest(
    val fileName: String,
    val extension: String,
    val url: String,
    val subdir: String,
    val subinnerdir: String,
    val isStory: Boolean = false
)
