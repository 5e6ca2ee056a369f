/*
 * Preloads the story item at position with high priority and status 2, and asks for no result
 * notification.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

class SingleUserStoryPlayer_loadpreview_1_3_1(
    private val player: SingleUserStoryPlayer,
    private val position: Int,
) {

    suspend operator fun invoke() {
        // storyItems()[position] throws if position falls outside the list, so callers must pass a
        // valid index.
        player.getPreloader()
            .preload(data = player.storyItems()[position].data, requestOptions = RequestOptions().priority(Priority.HIGH), callback = null, position = position, status = 2)
    }
}
