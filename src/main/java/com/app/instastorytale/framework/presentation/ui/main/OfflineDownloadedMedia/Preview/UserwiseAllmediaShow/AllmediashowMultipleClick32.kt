package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deleteselectedItemsFornew(self: allmediashow) {
    // isDeleting is set first and is never reset anywhere in this function.
    self.isDeleting = true
    self.deleteViewModel().deletingLive.i(false)
    // lastIndex stays -1 while deleting and becomes 0 afterwards, whatever the result.
    self.mediaViewModel().lastIndex=-1
    withContext(Dispatchers.Main) {

        self.analyticsTracker().trackEvent("Downloaded-Media")
        self.deleteSnackbar = self.rootLayout?.let {
            Snackbar.make(
                it,
                "Deleting...",
                Snackbar.LENGTH_INDEFINITE
            )
        }
        self.deleteSnackbar?.show()

        self.mediaViewModel().isSelectionMode = true
        self.mediaViewModel().selectedItems.forEach {
            self.mediaViewModel().selectedItems[it.key]!!.selectionOverlay.setVisibility(0)
        }
    }
    // The cast throws ClassCastException if deleteMediaFiles returns anything but a Boolean.
    val result = self.sharedFunctionsProvider.deleteMediaFiles(
        self.mediaViewModel().selectedMedia.toList(),  // List<autodownloadmodel>
        null
    ) as Boolean
    self.mediaViewModel().isSelectionMode = false
    self.mediaViewModel().lastIndex=0
    if (result) {
        self.deleteViewModel().deleteResult.i(true)
        // Selection is cleared only on success; on failure it stays so the system delete request
        // can use it.
        self.mediaViewModel().selectedMedia.clear()
        withContext(Dispatchers.Main) {
            self.mediaViewModel().clearSelection()
            self.mediaViewModel().itemsFlow.b(
                emptyList(),
                null
            )
            self.finishSelection()
        }
    } else {
        // Android 10 reports success even when deletion failed; below Android 10 a failure reports
        // nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            self.deleteViewModel().deleteResult.i(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ → request system permission dialog
            val editPendingIntent = MediaStore.createDeleteRequest(
                self.requireContext().contentResolver,
                self.mediaViewModel().selectedMedia.map {
                    Uri.parse(it.url)

                }  // ✅ List<Uri>
            )

            val intentSenderRequest = IntentSenderRequest.Builder(
                editPendingIntent.intentSender
            ).build()
            // launch returns without waiting for the user's choice, so the snackbar below closes
            // before the dialog ends.
            self.intentSenderLaucher.launch(intentSenderRequest)
        }

    }
    self.deleteSnackbar?.dismiss()
}
