/*
 * Dismiss action for the touch interactions guide. It hides the overlay, stores that the guide
 * should not show again, then runs onDone.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import android.view.View
import com.app.instastorytale.databinding.TouchInteractionsBinding

class SingleUserStoryPlayer_showTouchInteractions_1_1(
    private val binding: TouchInteractionsBinding,
    private val player: SingleUserStoryPlayer,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun `invoke`() {
        // The overlay is hidden first, so it is already gone from the screen before onDone runs.
        binding.overlay.visibility = View.GONE
        player.storyViewModel().preferences.setShowTouchInteractions(false)
        onDone()
    }
}
