/*
 * Dismiss action for the music player tip. It stores that the tip should not show again, then runs
 * onDone.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayer_showMusicPlayer_1_1(
    private val player: SingleUserStoryPlayer,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun `invoke`() {
        player.storyViewModel().preferences.setShowMusicPlayerTip(false)
        onDone()
    }
}
