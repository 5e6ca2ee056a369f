/*
 * Sends false into AllMediaSinglePreview's flowCollector, the same value fitToScreenSuspend sends,
 * so collectors cannot tell these two calls apart.
 */
package com.app.instastorytale.Utils

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview

suspend fun onScaleSuspend() {
    AllMediaSinglePreview.flowCollector.emit(false)
}
