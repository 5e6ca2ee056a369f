/*
 * On the first true call it hides the image story view, marks image and playback started, and
 * queues the progress reset; on false it shows the view again.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View
import android.widget.ImageView
import app.stories.trayplayer.listeners.NoOpClickListener

class ViewImageStoryVisibilityHandler(private val player:TrayFashionSingleUserPlayer){

    suspend operator fun invoke(isVisible: Boolean){

        // Later true calls do nothing because isImageShown stays set.
        if (!player.isImageShown && isVisible) {
            player.imageStoryView?.visibility = View.GONE

            player.isImageShown = true
            player.isPlaybackStarted = true

            player.runWhenReady(UpdateViewImageStoryAction(player))

        } else if (!isVisible) {
            player.imageStoryView?.visibility = View.VISIBLE

            // The no-op listener makes the shown view absorb taps.
            player.imageStoryView?.setOnClickListener(NoOpClickListener.INSTANCE)
        }


    }
}
