/*
 * Sends true into AllMediaSinglePreview's flowCollector, the only helper here that emits true
 * rather than false.
 */
package com.app.instastorytale.Utils

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview

suspend fun onScaleBeginSuspend() {
    AllMediaSinglePreview.flowCollector.emit(true)
}
