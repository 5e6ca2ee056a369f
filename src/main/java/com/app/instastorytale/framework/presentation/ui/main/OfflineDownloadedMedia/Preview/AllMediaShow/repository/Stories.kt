package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.repository

import android.os.Build
import app.offline.media.OfflineStorageService
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile

/**
 * Stories saved for offline viewing live one folder deeper, under "Offline stories/<user>/".
 */
object Stories {
    suspend fun loadOfflineStories(offlineStorageService: OfflineStorageService): List<AutoDownloadTile> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            offlineStorageService.getSingleUserMediaPreview("Pictures/IG-Stories/Offline stories/", "Movies/IG-Stories/Offline stories/", true)
        } else {
            offlineStorageService.getSingleUserMediaPreview(
                "/storage/emulated/0/Pictures/IG-Stories/Offline stories/",
                "/storage/emulated/0/Movies/IG-Stories/Offline stories/",
                true
            )
        }
}

/** Albums in name order, as the fast scroller's letters show them. */
class UserwiseComparator : Comparator<AutoDownloadTile> {
    override fun compare(a: AutoDownloadTile, b: AutoDownloadTile) = a.title.compareTo(b.title, ignoreCase = true)
}

/** Offline stories newest first. */
class OfflineStoriesComparator : Comparator<AutoDownloadTile> {
    override fun compare(a: AutoDownloadTile, b: AutoDownloadTile) = b.dateModified.compareTo(a.dateModified)
}
