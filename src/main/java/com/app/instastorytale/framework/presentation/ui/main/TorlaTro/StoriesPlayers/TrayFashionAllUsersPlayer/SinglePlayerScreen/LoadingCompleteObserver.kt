/*
 * Waits for loadingComplete to turn true, then detaches, resets the flag and launches the ad step
 * that leads to playback.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.util.Log

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class LoadingCompleteObserver(private val player: TrayFashionSingleUserPlayer) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            Log.d("content", "659859858 45  1  // 23= $t")
            player.storyViewModel().loadingComplete.removeObservers(player.viewLifecycleOwner)
            // LiveData hands its latest value to new observers, so resetting to false keeps a
            // later observer from firing at once on a stale true.
            player.storyViewModel().loadingComplete.value = false
            player.lifecycleScope.launch {
                ShowAdsCoroutine(player).invokeSuspend()
            }
        }
    }
}
