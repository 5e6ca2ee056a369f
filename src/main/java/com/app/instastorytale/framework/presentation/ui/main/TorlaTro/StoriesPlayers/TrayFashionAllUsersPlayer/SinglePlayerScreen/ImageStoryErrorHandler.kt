/*
 * Forwards an image story's load outcome to a channel from code that cannot suspend.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

internal fun reportImageStoryError(
    player: TrayFashionSingleUserPlayer,
    channel: SendChannel<Boolean>,
    error: Throwable?
) {
    // The lifecycle-scoped coroutine lets the suspending send wait without blocking the caller.
    player.lifecycleScope.launch {
        sendImageStoryResult(error, channel)
    }
}
