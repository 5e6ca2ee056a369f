/*
 * Sends false into AllMediaSinglePreview's shared flowCollector, suspending the caller until that
 * emit call returns.
 */
package com.app.instastorytale.Utils

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview

suspend fun fitToScreenSuspend() {
    AllMediaSinglePreview.flowCollector.emit(false)
}
