/*
 * Callback that restarts playback by calling playStory with a null argument.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayerOnResumeCallback(private val player: SingleUserStoryPlayer) : () -> Unit {
    override fun invoke() {
        player.playStory(null)
    }
}
