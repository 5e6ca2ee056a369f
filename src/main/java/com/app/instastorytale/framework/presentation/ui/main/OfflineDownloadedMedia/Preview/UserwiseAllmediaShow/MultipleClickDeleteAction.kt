/*
 * Deletes the media items selected in the userwiseallmediashow fragment, driving its adapter, view
 * model and snackbar in a fixed order. It locks and announces on the main thread, deletes through
 * SharedFunctionsProvider, then either rebuilds the list or falls back according to the platform
 * level. run is a suspend function that switches to Dispatchers.Main only for the UI steps, so the
 * caller's dispatcher runs everything else.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Action that performs multiple deletion of selected media items
 */
class MultipleClickDeleteAction(
    private val x: userwiseallmediashow
) {
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }

    suspend fun run() {
        x.viewModel.showSelectionMenu.value = false
        x.adapter.selectedPosition = -1

        // Show deleting snackbar on main thread
        withContext(Dispatchers.Main) {
            ShowDeletingSnackbarAction(x).run()
        }

        // Copied before deleting, so clearing selectedItems later leaves the list passed to
        // deleteMediaFiles unchanged.
        val listOfPaths = x.adapter.selectedItems.toMutableList()
        val path = x.requireArguments().getString("innerpath").toString()
        val result = x.sharedFunctionsProvider.deleteMediaFiles(listOfPaths, path)
        x.adapter.selectionLocked = false

        // On failure, API 29 only resets the selection. API 30 and above sends the URIs of the
        // still-selected items to the system delete-confirmation request, and levels below 29 do
        // nothing more.
        if (result.not()) {
            if (Build.VERSION.SDK_INT == 29) {
                x.viewModel.resetSelection.value = true
            } else if (Build.VERSION.SDK_INT >= 30) {
                // Ask the user to confirm the deletion through MediaStore
                val urisToModify = x.adapter.selectedItems.map { Uri.parse(it.url) }
                val intentSender = MediaStore.createDeleteRequest(x.requireContext().contentResolver, urisToModify).intentSender
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                x.intentSenderLaucher.launch(intentSenderRequest)
            }
        } else {
            x.viewModel.resetSelection.value = true
            x.adapter.selectedItems.clear()
            withContext(Dispatchers.Main) {
                ResetAfterDeleteAction(x).run()
            }
        }
        // Runs on both paths; bar is null if ShowDeletingSnackbarAction found no layout.
        x.bar?.dismiss()
    }
}
