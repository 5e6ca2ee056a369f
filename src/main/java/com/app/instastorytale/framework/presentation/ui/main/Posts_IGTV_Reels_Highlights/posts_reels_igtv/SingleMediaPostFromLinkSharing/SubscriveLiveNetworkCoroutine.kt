package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import kotlinx.coroutines.CoroutineScope

class SubscriveLiveNetworkCoroutine(private val home: SingleMediaHome) : suspend (CoroutineScope) -> Unit {
    // Fetches the media for the link currently held by the screen.
    override suspend fun invoke(p1: CoroutineScope) {
        // The link is read once per invocation, so a later change needs another run.
        home.getMediaLink().also { link ->
            SingleMediaHome.fetchMedia(home, link)
        }
    }
}
