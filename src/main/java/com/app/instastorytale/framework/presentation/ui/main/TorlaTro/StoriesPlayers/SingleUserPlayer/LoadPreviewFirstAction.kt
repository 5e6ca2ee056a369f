/*
 * A zero-argument callback that starts playback on the given story player each time it is invoked.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class LoadPreviewFirstAction(private val result: SingleUserStoryPlayer) : () -> Unit {
    override fun invoke() {
        result.startPlayback()

    }
}
