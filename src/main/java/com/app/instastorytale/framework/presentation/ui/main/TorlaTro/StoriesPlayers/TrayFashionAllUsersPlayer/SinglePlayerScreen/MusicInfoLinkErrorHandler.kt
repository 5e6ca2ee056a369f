/*
 * Pauses the cached story player, if present, only for a "LinkClicked" error message; a null error
 * never matches.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import app.common.core.media.player.PlayerCache

object MusicInfoLinkErrorHandler :(Throwable?)->Unit{
    override fun invoke(error: Throwable?) {
        if(error?.message == "LinkClicked")
                PlayerCache.storyPlayer?.pause()
    }
}
