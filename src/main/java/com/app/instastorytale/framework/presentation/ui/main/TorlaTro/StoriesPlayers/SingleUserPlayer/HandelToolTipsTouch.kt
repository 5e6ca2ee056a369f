/*
 * Chains up to two one-time tooltips before the story resumes playing. On invoke, the touch tip is
 * checked first. If it is shown, its listener is given the music step as a callback. Otherwise the
 * music step runs at once. The music step then either shows the music tip, with resume wrapped
 * into its listener, or calls resume directly.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import android.view.View
import app.tooltip.TooltipManager
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import kotlinx.coroutines.Job

class HandelToolTipsTouch(
    private val result: SingleUserStoryPlayer,
    val post: allinone,
    private val resume: () -> Job
) : () -> Unit {
    override fun invoke() {
        // Kept as a lambda so that it can run right away or later from the touch-tip listener.
        val showMusicTooltipIfNeeded: () -> Unit = {
            val playMedia: () -> Unit = { resume() }
            if (result.viewModel().prefs.shouldShowMusicTip() && !post.music?.tracks.isNullOrEmpty()) {
                result.binding?.let {
                    // Stored on the player; PlayMediaContentAction later sets this field back to
                    // null.
                    result.tooltip = TooltipManager.showTooltip(
                        it.musicandnamel,
                        result.requireActivity(),
                        "Click here for playing and downloading story music",
                        MusicPlayerListener(result, playMedia),
                        color = R.color.blue
                    )
                }
            } else {
                // No music tip is needed, so playback resumes immediately.
                playMedia()
            }
        }
        // A single non-null list is enough here, even if that list is empty.
        if (result.viewModel().prefs.shouldShowTouchTip() && (post.mentions != null || post.hashtags != null || post.locations != null || post.links != null)) {
            result.binding?.let {
                it.progressbarl.visibility = View.INVISIBLE
                result.tooltip = TooltipManager.showTooltip(
                    it.progressbarl,
                    result.requireActivity(),
                    "You can click on the posts,location,hashtag and links in the story by tapping on them",
                    TouchInteractionListener(
                        it,
                        result,
                        showMusicTooltipIfNeeded
                    ),
                    color = R.color.blue
                )
            }
        } else {
            showMusicTooltipIfNeeded()
        }
    }
}
