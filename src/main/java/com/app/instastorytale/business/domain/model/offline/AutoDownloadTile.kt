package com.app.instastorytale.business.domain.model.offline

import android.net.Uri

/**
 * One album of downloaded media: its newest item as the thumbnail, the folder's bucket name, the
 * newest item's date and the album (user) name.
 */
data class AutoDownloadTile(
    @JvmField val thumbnail: Uri,
    @JvmField val description: String,
    @JvmField val dateModified: Long,
    @JvmField val title: String,
    @JvmField val tileData: String? = null
) {
    /** An album is known by its name. */
    @JvmField val id: String = title
}
