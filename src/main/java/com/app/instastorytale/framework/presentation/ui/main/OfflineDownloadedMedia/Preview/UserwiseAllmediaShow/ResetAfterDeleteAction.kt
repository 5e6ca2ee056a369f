/*
 * Empties the grid after a successful delete and asks the view model to reload innerpath's media,
 * keeping the storyOfflineMode argument, so the list is rebuilt.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import app.offline.userwise.state.UserwiseAllMediaShowStateEvents

/**
 * Action that resets adapter after deletion
 */
class ResetAfterDeleteAction(
    private val w: userwiseallmediashow
) {
    fun run() {
        w.adapter.resetItems()
        w.adapter.differ.submitList(listOf(), null)
        w.viewModel.setUserwiseAllMediaShowStateEvents(
            UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList(
                w.innerpath,w.requireArguments().getBoolean("storyOfflineMode")))
    }
}
