/*
 * Deletes the media items selected in the adapter while showing progress. Selection is locked and
 * each selected holder shows an overlay during the delete call, then unlocked afterwards. Success
 * clears the selection and the list. Failure on Android 11 and up asks the system to confirm the
 * deletion.
 */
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
    self.isDeleting = true
    self.viewModel.deleteSelected.value = false
    self.adapter.selectedPosition=-1
    withContext(Dispatchers.Main) {

        self.UICommunicationListener.setToolbarTitleText("Downloaded-Media")
        // If rootLayout is null, no snackbar is made, and the later show and dismiss calls do
        // nothing.
        self.deleteSnackbar = self.rootLayout?.let {
            Snackbar.make(
                it,
                "Deleting...",
                Snackbar.LENGTH_INDEFINITE
            )
        }
        self.deleteSnackbar?.show()

        self.adapter.selectionLocked = true
        // Visibility 0 is View.VISIBLE, so every selected holder shows its overlay while the
        // delete runs.
        self.adapter.selectedHolders.forEach {
            self.adapter.selectedHolders[it.key]!!.overlay.setVisibility(0)
        }
    }
    // The result is cast to Boolean. True takes the success branch, and false takes the
    // version-specific branch.
    val result = self.sharedFunctionsProvider.deleteMediaFiles(
        self.adapter.selectedItems.toList(),  // List<autodownloadmodel>
        null
    ) as Boolean
    self.adapter.selectionLocked = false
    self.adapter.selectedPosition=0
    if (result) {
        self.viewModel.reloadPending.value = true
        self.adapter.selectedItems.clear()
        withContext(Dispatchers.Main) {
            self.adapter.resetItems()
            self.adapter.differ.submitList(
                emptyList(),
                null
            )
            self.refreshMenuState()
        }
    } else {
        // On Android 10 only a reload is flagged. Below Android 10 nothing further happens.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            self.viewModel.reloadPending.value = true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ → request system permission dialog
            val editPendingIntent = MediaStore.createDeleteRequest(
                self.requireContext().contentResolver,
                self.adapter.selectedItems.map {
                    Uri.parse(it.url)

                }  // ✅ List<Uri>
            )

            val intentSenderRequest = IntentSenderRequest.Builder(
                editPendingIntent.intentSender
            ).build()
            // This only launches the system dialog. The function does not wait for the user's
            // answer.
            self.intentSenderLaucher.launch(intentSenderRequest)
        }

    }
    // Runs after either branch and closes the snackbar shown at the start.
    self.deleteSnackbar?.dismiss()
}
