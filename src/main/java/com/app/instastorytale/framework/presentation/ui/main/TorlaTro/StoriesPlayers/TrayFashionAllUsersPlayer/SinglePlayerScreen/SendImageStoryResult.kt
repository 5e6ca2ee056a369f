/*
 * Converts an image load outcome into a boolean for the channel.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import kotlinx.coroutines.channels.SendChannel

// Any other error leaves the channel untouched.
internal suspend fun sendImageStoryResult(
    error: Throwable?,
    channel: SendChannel<Boolean>
) {
    when {
        // A null error counts as success, and send suspends until the channel takes the value.
        error == null -> channel.send(true)
        error.message == "fail" -> channel.send(false)
    }
}
