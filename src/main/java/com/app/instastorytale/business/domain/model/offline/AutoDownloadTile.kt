package com.app.instastorytale.business.domain.model.offline

import android.net.Uri

/** An album of downloaded media: its cover, name, last change and folder. */
data class AutoDownloadTile(
    @JvmField val thumbnail: Uri,
    @JvmField val title: String,
    @JvmField val dateModified: Long,
    @JvmField val description: String
)
