/*
 * Builds the preview list of the downloaded files of every album. invoke picks the IG-Stories
 * picture and movie roots for the Android version and passes them to OfflineStorageService with
 * the offline-stories flag off. groupByDate, which the single-user list also calls, then sorts the
 * files and puts day headers between them.
 */
package com.app.instastorytale.business.interactors.TalreZo

import android.os.Build
import app.interactors.EpochDateFormatter
import app.offline.media.OfflineStorageService
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/**
 * All downloaded files of every album, newest first, under a header for each day.
 */
class GetAllUsersMediaListForPreview(
    private val offlineStorageService: OfflineStorageService,
    private val getDateFromEpochSeconds: EpochDateFormatter
) {
    suspend operator fun invoke(epochmode: Boolean): List<CustomModelForAdapter> {
        // From Android Q on, the roots are passed as relative paths; before that, they are
        // absolute paths under /storage/emulated/0.
        val files = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            offlineStorageService.getAllMediaFilesOfSingleUser("Pictures/IG-Stories/", "Movies/IG-Stories/", false)
        } else {
            offlineStorageService.getAllMediaFilesOfSingleUser("/storage/emulated/0/Pictures/IG-Stories/", "/storage/emulated/0/Movies/IG-Stories/", false)
        }
        return groupByDate(files, epochmode, getDateFromEpochSeconds)
    }
}

/** Newest first; a header cell opens each day, and each file keeps its index among the files. */
internal fun groupByDate(
    files: List<autodownloadmodel>,
    epochmode: Boolean,
    getDateFromEpochSeconds: EpochDateFormatter
): List<CustomModelForAdapter> {
    val list = mutableListOf<CustomModelForAdapter>()
    var lastDate: String? = null
    // Sorting by descending timestamp before grouping keeps each day's files together, so each day
    // gets one header. The index counts files only: files at 300, 200 and 100, where 300 and 200
    // fall on one day, give header, (file, 0), (file, 1), header, (file, 2).
    files.sortedByDescending { it.timestamp }.forEachIndexed { index, file ->
        val date = getDateFromEpochSeconds.formatEpochSeconds(epochmode, file.timestamp)
        // lastDate starts as null, so the first file always opens a header, and an empty file list
        // gives an empty result.
        if (date != lastDate) {
            list.add(CustomModelForAdapter(date))
            lastDate = date
        }
        list.add(CustomModelForAdapter(date, file, index))
    }
    return list
}
