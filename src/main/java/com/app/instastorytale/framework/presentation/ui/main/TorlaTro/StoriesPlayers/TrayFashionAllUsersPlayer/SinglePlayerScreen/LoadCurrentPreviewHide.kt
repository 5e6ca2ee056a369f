/*
 * Hides the player's preview image by setting it to GONE, and does nothing when previewImage is
 * null.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View

class LoadCurrentPreviewHide(private val player:TrayFashionSingleUserPlayer) {

    suspend fun invoke(){
        player.previewImage?.visibility = View.GONE
    }
}
