/*
 * Function object for the ads manager that starts the player with a null argument.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

internal class ShowAdCallback(private val player: TrayFashionSingleUserPlayer) : () -> Unit {
    override fun invoke() {
        player.startPlayer(null)
    }
}
