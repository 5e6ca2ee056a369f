/*
 * Reacts to storyIndex changes, but acts only when the index equals this player's userPosition. It
 * then detaches, looks up the user's stories in the UI state, and either waits for loadingComplete
 * through LoadingCompleteObserver or shows a no-stories message.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.app.instastorytale.R

internal class StoryIndexObserver(private val player: TrayFashionSingleUserPlayer) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        Log.d("content", "84844999 fgdgd  1= $t")
        Log.d("content", "84844999 fgdgd  2= ${player.userPosition}")
        // A null index or another page's position is ignored and the observer stays attached. For
        // example, index 2 with userPosition 3 does nothing.
        if (t != null && t == player.userPosition) {
            Log.d("content", "659859858 45  1  // = ")
            try {
                player.storyViewModel().storyIndex.removeObservers(player.viewLifecycleOwner)
            } catch (ex: Exception) {
                Log.d("content", "659859858 44 = ${ex.message}")
            }
            val storyTrayAllUsersUiState = player.storyViewModel().uiState.value
            val stories =
                storyTrayAllUsersUiState?.storiesByUser?.get(player.userId)
            Log.d("content", "659859858 45  1  // 2= $stories")
            // A missing UI state, a missing user entry or an empty list all take the no-stories
            // branch.
            if (stories != null && stories.isNotEmpty()) {
                player.storyViewModel().loadingComplete
                    .observe(player.viewLifecycleOwner, LoadingCompleteObserver(player))
            } else {
                Log.d("content", "9599959  2............")
                player.hideLoader()
                player.binding?.noStoriesText?.text = player.userName() + player.getString(R.string.hasnostoriees)
                player.binding?.noStoriesText?.visibility = View.VISIBLE
            }
        }
    }
}
