/*
 * Unless hidden is true, prepares the player's view for loading an item: it sets playback state
 * and reveals the progress and preview views.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import android.view.View

class HighlightMediaPlayerLoadpreviewLambda(private val hidden: Boolean, private val player: HighlightMediaPlayer) : Function0<Unit> {
		fun invokeSuspend() {
            if (!hidden) {
                // The snackbar shows only when an item was already set, so the first load stays
                // silent.
                if (player.currentMedia != null) {
                    player.snackbarAnchor().showSnackbar("Story Changed")
                }
                player.playbackState = 1
                player.progressLayout?.setVisibility(View.VISIBLE)
                player.previewImage?.setVisibility(View.VISIBLE)
            }
        }

	override operator fun invoke() = invokeSuspend()
}
