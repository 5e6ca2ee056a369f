/*
 * Resumes the player's media through handleBothMediaResume when a menu item click is reported.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class MenuItemClickAction(
    private val player: TrayFashionSingleUserPlayer,
) : () -> Unit {
    override fun invoke() {
        player.handleBothMediaResume()
    }
}
