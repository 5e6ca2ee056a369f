/*
 * Error callback that acts on the cached story player only when the error message exactly equals
 * the one given at construction.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import app.common.core.media.player.PlayerCache

internal class MediaPauseErrorHandler(private val expectedMessage: String) : (t: Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error?.message == expectedMessage)
            PlayerCache.storyPlayer?.b()
    }

}
