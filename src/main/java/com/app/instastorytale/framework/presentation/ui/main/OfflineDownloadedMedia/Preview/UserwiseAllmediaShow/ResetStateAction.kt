/*
 * Callable that turns off the view model's loading flag and has no other effect.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

/**
 * Action that resets ViewModel state flag
 */
class ResetStateAction(
    private val fragment: userwiseallmediashow
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadingState.setLoading(false)
    }
}
