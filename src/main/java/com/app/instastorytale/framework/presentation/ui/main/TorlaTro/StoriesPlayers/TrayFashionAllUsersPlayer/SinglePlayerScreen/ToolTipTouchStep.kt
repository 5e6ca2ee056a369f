/*
 * Shows up to two tooltips in order while the player's toolTipsActive flag stays set: a touch
 * tooltip on the progress bar, then a music tooltip, then the supplied callback. Each shown
 * tooltip gets a callback object built with the following step, which is passed on rather than run
 * here. A tooltip whose conditions fail moves straight to the next step.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View
import app.tooltip.TooltipManager
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import kotlinx.coroutines.Job

internal class ToolTipTouchStep(
    private val player: TrayFashionSingleUserPlayer,
    private val story: allinone,
    private val callback: () -> Job
) : () -> Unit {
    override fun invoke() {
        if (player.toolTipsActive) {
            val musicStep = {
                if (player.toolTipsActive) {
                    // The flag is checked again inside each step, so a sequence cleared in between
                    // stops before invoking callback.
                    val next = {
                        if (player.toolTipsActive) callback()
                    }

                    // Needs the pending music preference and a non-empty music list; a null
                    // storyMusic or a null or empty list goes straight to next.
                    val showMusicTooltip = player.trayVm.tooltipPrefs.isMusicTooltipPending()
                            && (story.storyMusic !=null && story.storyMusic?.musicList?.isNotEmpty() ==true)

                    if (showMusicTooltip) {
                        player.viewBinding?.let { binding ->
                            player.currentTooltip = TooltipManager.showTooltip(
                                root = binding.musicandnamel,
                                activity = player.requireActivity(),
                                message = "Click here for playing and downloading story music",
                                callback = MusicPlayerCallback(player, next),
                                color = R.color.blue
                            )
                        }
                    } else next()
                }
            }

            // One non-null field among posts, locations, hashtags and links is enough, along with
            // the pending touch preference.
            val showTouchTooltip = player.trayVm.tooltipPrefs.isTouchTooltipPending()
                    && (story.posts != null || story.locations != null || story.hashtags != null || story.links != null)

            if (showTouchTooltip) {
                // With no binding, no tooltip appears and the chain stops here, because musicStep
                // is only handed to the tooltip callback.
                player.viewBinding?.let { binding ->
                    binding.progressbarl.visibility = View.INVISIBLE
                    player.currentTooltip = TooltipManager.showTooltip(
                        root = binding.progressbarl,
                        activity = player.requireActivity(),
                        message = "You can click on the posts,location,hashtag and links in the story by tapping on them",
                        callback = TouchInteractionsCallback(binding, player, musicStep),
                        color = R.color.blue
                    )

                }
            } else musicStep()
        }
    }
}
