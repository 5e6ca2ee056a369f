/*
 * Calls the player's loadStories, then showStories once it returns.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

internal class StoryLoadCoroutine(private val player: TrayFashionSingleUserPlayer) {
    suspend fun invokeSuspend() {
        player.loadStories()
        player.showStories()
    }
}
