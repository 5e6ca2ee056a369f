/*
 * Passes false to the delete view model's progress value, then asks the analytics tracker to
 * reload.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

internal fun onViewCreated(self: allmediashow) {
    self.deleteViewModel().progressLive.p(false)
    self.analyticsTracker().reload(null, true)
}
