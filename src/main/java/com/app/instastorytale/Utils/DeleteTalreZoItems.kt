/*
 * Deletes the given media items in two passes. The first pass deletes each item's repository entry
 * for the user. The second deletes each item's stored media in list order and removes the item
 * from the list once that succeeds. If a media deletion returns false, it clears the shared retry
 * flag and stops, leaving that item and any later ones in the list.
 */
package com.app.instastorytale.Utils

import android.net.Uri
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun deleteTalreZoItems(
    userId: String?,
    mediaItemsList: MutableList<autodownloadmodel>,
    sharedFunctionsp: SharedFunctionsProvider,
    shouldRetry: Ref.BooleanRef
) {
    // A null userId skips the repository pass, but the media pass still runs.
    userId?.let { id ->
        for (mediaItem in mediaItemsList) {
            sharedFunctionsp. repository.deleteEntry(id, mediaItem.mediaId)
        }
    }

    while (mediaItemsList.isNotEmpty()) {
        // ensureActive throws if the coroutine was cancelled, so deletion stops between files.
        coroutineContext.ensureActive()
        val mediaItem = mediaItemsList.first()
        val mediaUri = Uri.parse(mediaItem.url)
        val fileExists = sharedFunctionsp.mediaStorage.deleteMedia(mediaUri)
        if (fileExists) {
            // Removing the head is what moves the loop forward, and it edits the caller's list in
            // place.
            mediaItemsList.remove(mediaItem)
        } else {
            // Stop at the first item whose media could not be removed
            shouldRetry.element = false
            break
        }
    }
}
