package com.app.instastorytale.business.interactors.TalreZo

import android.os.Build
import app.interactors.EpochDateFormatter
import app.offline.media.OfflineStorageService
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/**
 * One user's downloaded files ("<user>/<name>" under IG-Stories, or under "Offline stories" for
 * the stories saved offline), newest first, under a header for each day.
 */
class GetSingleUserMediaListForPreview(
    private val offlineStorageService: OfflineStorageService,
    private val getDateFromEpochSeconds: EpochDateFormatter
) {
    suspend operator fun invoke(epochmode: Boolean, path: String, offlineStoriesMode: Boolean): List<CustomModelForAdapter> {
        val folder = (if (offlineStoriesMode) "IG-Stories/Offline stories/" else "IG-Stories/") + path + "/"
        val root = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "" else "/storage/emulated/0/"
        val files = offlineStorageService.getAllMediaFilesOfSingleUser(
            root + "Pictures/" + folder, root + "Movies/" + folder, offlineStoriesMode
        )
        return groupByDate(files, epochmode, getDateFromEpochSeconds)
    }
}
