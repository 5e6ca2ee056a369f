package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

/**
 * Runs when the long-press tip is dismissed: the tip is not shown again.
 */
class AllmediashowHintHidden(private val fragment: allmediashow) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.preferences.setShouldShowMultiSelectTip(false)
    }
}
