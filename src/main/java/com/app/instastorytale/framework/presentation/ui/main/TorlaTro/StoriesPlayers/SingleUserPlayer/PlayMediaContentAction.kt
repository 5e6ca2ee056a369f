/*
 * A callback that returns the Job of a coroutine launched in the player's lifecycle scope. The
 * coroutine dismisses the tooltip, runs resume, calls g on the cached player and then clears the
 * tooltip flag and reference.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import androidx.lifecycle.lifecycleScope
import app.core.common.media.player.PlayerCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayMediaContentAction(
    private val result: SingleUserStoryPlayer,
    private val resume: () -> Unit
) : () -> Job {
    override fun invoke(): Job {
        return result.lifecycleScope.launch {
            result.tooltipHelper().dismiss()
            resume()
            PlayerCache.player?.g()
            result.isTooltipShown = false
            result.tooltip = null
        }
    }
}
