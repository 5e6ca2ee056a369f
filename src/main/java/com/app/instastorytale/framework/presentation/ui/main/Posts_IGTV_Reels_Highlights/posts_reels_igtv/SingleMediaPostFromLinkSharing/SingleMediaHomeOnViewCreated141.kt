/*
 * Forwards to SingleMediaHome.onJobCompleted; the completion handler launches this on the main
 * dispatcher, so the call runs there.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

internal class SingleMediaHomeOnViewCreated141(private val home: SingleMediaHome) {
    suspend fun run() {
        home.onJobCompleted()
    }
}
