/*
 * Pauses the cached story player, if any, when the error message equals "LinkClicked"; null errors
 * and other messages do nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import app.common.core.media.player.PlayerCache

object LinkClickedErrorHandler: (Throwable?)->Unit{
    override fun invoke(error: Throwable?) {
        if(error?.message == "LinkClicked")
            PlayerCache.storyPlayer?.pause()
    }
}
