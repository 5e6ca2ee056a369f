/*
 * Tells the player's view model that its views are ready by emitting true on viewsInitialized.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class InitializeViewsEmitter(private val player:TrayFashionSingleUserPlayer) {

    suspend fun invoke(){
        player.viewModel().viewsInitialized.emit(true)
    }
}
