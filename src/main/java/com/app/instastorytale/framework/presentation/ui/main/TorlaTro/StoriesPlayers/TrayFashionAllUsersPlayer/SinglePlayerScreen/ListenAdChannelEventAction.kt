/*
 * Pauses the player's playback, with a reason label, while an ad shows and resumes it otherwise.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class ListenAdChannelEventAction(private val player:TrayFashionSingleUserPlayer) {

    suspend fun invoke(adShowing:Boolean){
        when (adShowing) {
            true -> {
                player.pausePlayback("Adshowing...")
            }
            else -> {
                // Every false event resumes playback, whatever state playback was in.
                player.resumePlayback()
            }
        }
    }
}
