/*
 * Attaches a StoryIndexObserver to the view model's storyIndex, tied to the player's view
 * lifecycle, so setup waits for this page's index.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.util.Log

internal class InitStoryBlockCoroutine(private val player: TrayFashionSingleUserPlayer) {
    fun invokeSuspend() {
        try {
            player.storyViewModel().storyIndex.observe(
                player.viewLifecycleOwner,
                StoryIndexObserver(player)
            )
        } catch (e: IllegalStateException) {
            // The error is only logged, and no observer is attached.
            Log.d(
                "content",
                "659859858 3 = ${e.message}"
            )
        }
    }
}
