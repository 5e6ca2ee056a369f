package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The player's debug lines go to the log under "content".
internal fun String.i() {
    Log.i("content", this)
}

internal fun String.logDebugStackTrace(error: Throwable?) {
    Log.d("content", this, error)
}

/** Prepares the shared video player for [url]; players are used on the main thread. */
internal suspend fun prepareExoPlayer(url: String, player: TrayFashionSingleUserPlayer) =
    withContext(Dispatchers.Main) { PrepareExoPlayerAction(url, player)(this) }

/** Shows the page's loading bar while the host fetches stories. */
internal class PlayerStateObserver(private val player: TrayFashionSingleUserPlayer) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (player.storyCount == -5) player.loadingBar?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
