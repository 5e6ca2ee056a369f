/*
 * Asks the player's view model for a story load by sending true into loadEvents; the call can
 * suspend until the channel accepts it.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class LoadStoryAction(
    private val player: TrayFashionSingleUserPlayer,
) {
    suspend operator fun invoke() {
        with(player) {
            viewModel().loadEvents.send(
                true,
            )
        }
    }
}
