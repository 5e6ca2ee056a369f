/*
 * Sends the value 3 through TalreZoHostViewModel.h's emit, so callers must be inside a coroutine.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.TalreZoHostViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.handleVideoButtonClick3() {
    TalreZoHostViewModel.h.emit(3)
}
