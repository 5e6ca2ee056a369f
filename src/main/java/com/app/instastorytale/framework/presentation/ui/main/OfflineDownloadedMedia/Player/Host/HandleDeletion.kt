/*
 * Deletes the media item at the view model's selected position on an IO thread, then reports the
 * result with a toast. On Android 10 and later, the uri is deleted through the content resolver;
 * earlier versions delete the file at the uri's path. A successful delete emits on the host view
 * model's flows, lowers mediaCount and reloads the media.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

import android.net.Uri
import android.os.Build
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 suspend fun AllSingleMediaPreviewHost.handleDeletion()  {
    try {
        val position = viewModel.selectedPosition
        // Android 10 and later delete through the content resolver, older versions delete the file itself
        val deleted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Compares the count of removed rows with zero: 1 row gives true and 0 gives false.
            withContext(Dispatchers.IO) { deleteMediaUri(position) } > 0
        } else {
            withContext(Dispatchers.IO) { deleteMediaFile(position) }
        }
        // This failure returns without reloading, unlike the catch path below.
        if (!deleted) {
            Toast.makeText(requireContext(), "Could not delete", Toast.LENGTH_SHORT).show()
            return
        }

        // The list has not been reloaded yet, so position still points at the deleted item.
        Toast.makeText(
            requireContext(),
            if (mediaAdapter.m.currentList.get(position).isVideo)
                "Video Deleted!!" else "Photo Deleted!!", Toast.LENGTH_SHORT
        ).show()
        // The flags are emitted in a separate Main scope, so this function does not wait for the
        // emits.
        CoroutineScope(Dispatchers.Main).launch { setDeletionFlags() }
        mediaCount--
        viewModel.loadMedia(
            isAllMedia,
            isFiltered,
            if (!isAllMedia) path else null
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels and no failure toast is shown.
        if (e is CancellationException) throw e
        // Any failure, such as a uri without a path, skips the flags and the count change
        // but still shows a message and reloads.
        Toast.makeText(requireContext(), "Could not delete", Toast.LENGTH_SHORT).show()
        viewModel.loadMedia(
            isAllMedia,
            isFiltered,
            if (!isAllMedia) path else null
        )
        return
    }
}


private suspend fun AllSingleMediaPreviewHost.deleteMediaUri(position: Int): Int {
    val currentMedia = mediaAdapter.m.currentList[position]
   return requireContext().contentResolver.delete(Uri.parse(currentMedia.uri), null, null)
}


private suspend fun AllSingleMediaPreviewHost.deleteMediaFile(position: Int): Boolean {
    val currentMedia = mediaAdapter.m.currentList[position]
    return File(Uri.parse(currentMedia.uri).path!!).delete()
}


private suspend fun setDeletionFlags() {
    TalreZoHostViewModel.mediaDeletedFlow.emit(true)
    TalreZoHostViewModel.mediaChangedFlow.emit(true)
}
