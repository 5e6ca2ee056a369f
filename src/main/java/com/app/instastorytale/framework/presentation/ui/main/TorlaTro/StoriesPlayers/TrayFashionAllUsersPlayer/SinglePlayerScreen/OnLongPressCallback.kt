/*
 * Handles a long-press result: when the error message is exactly PausedByUser, it calls b on
 * PlayerCache.exoPlayer if a player is cached.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import lib.stories.core.player.video.PlayerCache

object OnLongPressCallback : (
        Throwable?,
) -> Unit {
    override fun invoke(
        error: Throwable?,
    ) {
        if (error != null) {
            if (error.message == "PausedByUser") {
                PlayerCache.exoPlayer?.b()
            }
        }
    }
}
