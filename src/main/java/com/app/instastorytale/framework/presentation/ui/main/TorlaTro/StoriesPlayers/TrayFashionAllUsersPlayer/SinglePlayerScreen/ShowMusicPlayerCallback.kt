/*
 * Clears the music player tooltip preference so it is not shown again, then runs the wrapped
 * callback.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class ShowMusicPlayerCallback(private val player:TrayFashionSingleUserPlayer,private val callback:()->Unit): () -> Unit {

    override operator fun invoke() {
        player.playerViewModel().prefs.setShowMusicPlayerTooltip(false)

        callback()
    }


}
