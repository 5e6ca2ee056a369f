/*
 * Builds a fresh video ExoPlayer and records it in PlayerCache, after stopping and releasing
 * whatever player the cache already held, so each call replaces the cached instance. The scope
 * argument goes unused.
 */
package com.app.instastorytale.framework.VideoPlayerManager

import android.content.Context
import app.common.core.media.player.PlayerCache
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class ExoPlayerManagerGetExoPlayer1(val context1: Context?) : suspend (CoroutineScope) -> ExoPlayer {

    override suspend fun invoke(scope: CoroutineScope): ExoPlayer {
        // Release the previously created player before building a new one
        if (PlayerCache.isExoPlayerCreated) {
            val exoPlayer = PlayerCache.exoPlayer

            if (exoPlayer != null) {
                if(exoPlayer.mediaItemCount > 0){
                    exoPlayer.mediaItemCount
                    exoPlayer.clearMediaItems()
                }
                exoPlayer.stop()
                exoPlayer.release()
                // Dropping the reference after release stops the cache from handing out a player
                // that can no longer be used.
                PlayerCache.exoPlayer = null
            }
            PlayerCache.isExoPlayerCreated = false
        }
        PlayerCache.isExoPlayerCreated = true
        // A builder may only build once
        val builder = ExoPlayer.Builder(context1!!, ExoPlayerManager.mediaSourceFactory(context1))
        val player = builder.build()
        // Caching the new player is what lets the next call find and release it.
        PlayerCache.exoPlayer = player
        return player

    }
}
