/*
 * Sends true on the view model's booleanChannel, suspending until the channel has room to take it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

internal class SingleMediaHomeOnViewCreated122(private val home: SingleMediaHome) {
    suspend fun run() {
        home.viewModel().booleanChannel.send(true)
    }
}
