/*
 * Reads the stored profile picture URL for the player's username. When cached is true and a record
 * exists, it loads that URL into the given ImageView on the main thread.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProfileCached(private val player:TrayFashionSingleUserPlayer, private val view: ImageView) {

    suspend fun invoke(cached:Boolean){
        // This lookup runs even when cached is false, and its result is then unused.
        val resultIgProfile = player.appDao.getIgProfileUrlByUsername(player.username())

        // When cached is false or no row matches, the view keeps its current image.
        if(cached) {
            if (resultIgProfile != null) {

                // The image has to be set on the UI thread
                withContext(Dispatchers.Main) {
                    player.imageLoader().loadImage(
                        view,
                        resultIgProfile.profilePicUrl
                    )
                }
            }
        }
    }
}
