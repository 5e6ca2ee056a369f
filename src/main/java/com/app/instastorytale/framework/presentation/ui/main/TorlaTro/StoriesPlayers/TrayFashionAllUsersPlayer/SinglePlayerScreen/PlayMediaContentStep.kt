/*
 * Ends the tooltip sequence in a coroutine on the player's lifecycle scope and returns its Job.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import androidx.lifecycle.lifecycleScope
import app.common.core.media.player.PlayerCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PlayMediaContentStep(
    private val player: TrayFashionSingleUserPlayer,
    private val callback: () -> Unit
) : () -> Job {
    override fun invoke(): Job {
        return player.run {
            lifecycleScope.launch {
                viewModel.onToolTipsFinished()
                callback()
                // resume the shared story player
                PlayerCache.storyPlayer?.g()
                // Cleared only after the callback and player call have run, so the sequence still
                // counts as active until then; false then goes to the channel.
                toolTipsActive = false
                trayVm.toolTipChannel.n(false)
            }
        }
    }
}
