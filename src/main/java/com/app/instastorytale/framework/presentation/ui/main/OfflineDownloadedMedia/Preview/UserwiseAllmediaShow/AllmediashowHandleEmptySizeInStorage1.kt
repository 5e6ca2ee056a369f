/*
 * After a 10 ms delay, makes the empty-state text visible and submits an empty list to each
 * adapter whose list view exists.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.handleEmptySizeInStorage1 (self: allmediashow) {
    delay(10.toLong())
    self.emptyStateText?.setVisibility(0)
    self.mediaListView?.let {
        self.adapter.differ.submitList(emptyList(), null)
    }
    self.tilesListView?.let {
        self.customAdapter.submitList(emptyList())
    }

}
