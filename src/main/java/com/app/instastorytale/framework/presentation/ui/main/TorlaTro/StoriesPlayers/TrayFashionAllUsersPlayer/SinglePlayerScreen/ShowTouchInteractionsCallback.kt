/*
 * Dismisses the touch interactions hint: hides the binding's progress bar, stores that the hint
 * should no longer show, then runs the wrapped callback.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View
import app.ui.binding.StoryViewerBinding

class ShowTouchInteractionsCallback(
    private val binding: StoryViewerBinding,
    private val player: TrayFashionSingleUserPlayer,
    private val callback:()->Unit


): () -> Unit {

    override operator fun invoke() {

        binding.progressBar.visibility = View.GONE
        player.playerViewModel().prefs.setShowTouchInteractions(false)

        callback()

    }

}
