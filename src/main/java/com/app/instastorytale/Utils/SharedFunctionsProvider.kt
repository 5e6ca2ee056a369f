package com.app.instastorytale.Utils

import android.net.Uri
import app.offline.media.OfflineStorageService
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel

/**
 * Media work the screens share. Here: deleting downloaded files from shared storage.
 */
class SharedFunctionsProvider(val mediaStorage: OfflineStorageService) {

    /**
     * Deletes the files one by one and stops at the first that can't be deleted (on Android 11+
     * a file the app may not delete without asking the user); true when all were deleted.
     */
    suspend fun deleteMediaFiles(mediaItemsList: List<autodownloadmodel>, userId: String?): Boolean {
        for (mediaItem in mediaItemsList) {
            if (!mediaStorage.deleteMediaCatche(Uri.parse(mediaItem.url))) return false
        }
        return true
    }
}
