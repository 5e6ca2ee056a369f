/*
 * Callback for playback state changes with an empty body; the single shared INSTANCE serves
 * wherever one is needed.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayer_onViewCreated_1_onPlaybackStateChanged_1 : () -> Unit {
    companion object {
        val INSTANCE = SingleUserStoryPlayer_onViewCreated_1_onPlaybackStateChanged_1()
    }

    override fun invoke() {

    }
}
