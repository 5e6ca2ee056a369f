/*
 * Emits true into the view model's booleanFlow, and may suspend until the flow accepts the value.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

internal class SingleMediaHomeOnViewCreated121(private val home: SingleMediaHome) {
    suspend fun run() {
        home.viewModel().booleanFlow.emit(true)
    }
}
