package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Action that shows a deleting snackbar and updates adapter state
 */
class ShowDeletingSnackbarAction(
    private val w: userwiseallmediashow
) {
    /**
     * This touches views, so it must run on the main thread. If the layout is gone, bar stays null
     * and no snackbar is shown. The snackbar is indefinite and stays up until the delete action
     * dismisses it.
     */
    fun run() {
        // Set the title text
        w.UICommunicationListener.setToolbarTitleText("${w.titlepath}'s Media")

        // Show deleting snackbar
        w.bar = w.layout?.let {
            Snackbar.make(it, "Deleting...", Snackbar.LENGTH_INDEFINITE)
        }
        w.bar?.show()

        // Set adapter state
        w.adapter.selectionLocked = true

        // Set progress bars visible
        for(x in w.adapter.selectedHolders.iterator()) {
            w.adapter.selectedHolders[x.key]!!.loadingView.visibility = View.VISIBLE
        }
    }
}
