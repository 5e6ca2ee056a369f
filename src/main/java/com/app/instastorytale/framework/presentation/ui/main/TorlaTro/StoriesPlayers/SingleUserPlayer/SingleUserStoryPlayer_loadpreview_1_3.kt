/*
 * Unless skip is set, starts a background preload of the story at index on the main thread. It
 * does not cancel any job or change playbackState.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleUserStoryPlayer_loadpreview_1_3(
    private val skip: Boolean,
    private val player: SingleUserStoryPlayer,
    private val index: Int,
) {

    suspend operator fun invoke() {
        if (!skip) {
            // Fire-and-forget: the caller never learns the result, because the preload below
            // passes no callback.
            CoroutineScope(Dispatchers.Main).launch {
                SingleUserStoryPlayer_loadpreview_1_3_1(player, index)()
            }
        }
    }
}
