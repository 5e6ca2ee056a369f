/*
 * Starts playback either through the ads manager or directly, depending on the player's showAds
 * flag.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

import android.util.Log

internal class ShowAdsCoroutine(private val player: TrayFashionSingleUserPlayer) {
    fun invokeSuspend() {
        if (player.showAds) {
            val manager: GeneralAdsManager = player.adsManager()
            // ShowAdCallback carries the startPlayer call, so in this branch playback waits for
            // the manager to invoke it. The activity must be a MainActivity, or the cast throws.
            manager.showAd(
                ShowAdCallback(player) as () -> Unit,
                player.activity as MainActivity,
                player.adPlacement,
                false,
                true
            )
        } else {
            Log.d("content", "84844999  0 ........... = ")
            Log.d("content", "659859858 45  1  // 23=4 48494")
            player.startPlayer(null)
        }
    }
}
