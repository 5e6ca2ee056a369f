/*
 * Completion handler for a story's progress. Only a null throwable, meaning normal completion,
 * moves playback on.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayer_pbupdate_1_1(private val player: SingleUserStoryPlayer) : (Throwable?) -> Unit {
    override fun `invoke`(it: Throwable?) {
        if (it == null) {
            player.playbackState = 1
            // Example: with 5 items, index 3 advances and plays item 4, while index 4 finishes all
            // stories.
            if (player.currentIndex < player.storyItems().size - 1) {
                player.advanceStory()
                player.playStory(true)
            } else {
                player.finishStories()
            }
        }
    }
}
