/*
 * Hides the player's progress bar, if the binding still exists.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player

import android.view.View

suspend fun GeneralMediaPlayer.hideProgressBar() {
    binding?.progressbar?.visibility = View.GONE

}
