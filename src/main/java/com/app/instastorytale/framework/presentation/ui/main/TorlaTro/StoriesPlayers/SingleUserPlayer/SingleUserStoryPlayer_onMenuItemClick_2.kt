/*
 * Menu item callback that resumes playback through player.handleBothMediaTypeResume().
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayer_onMenuItemClick_2(private val player: SingleUserStoryPlayer) : () -> Unit {
    override fun invoke() {
        player.handleBothMediaTypeResume()
    }
}
