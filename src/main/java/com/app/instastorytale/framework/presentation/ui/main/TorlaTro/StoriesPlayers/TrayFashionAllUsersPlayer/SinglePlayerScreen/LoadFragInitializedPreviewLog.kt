/*
 * Hides the player's loading view when invoked and does nothing else.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class LoadFragInitializedPreviewLog(private val player:TrayFashionSingleUserPlayer) {

    suspend fun invoke(){

        player.loadingView.hide()
    }
}
