/*
 * Replaces the cached music ExoPlayer: any player already held in PlayerCache.musicPlayer is
 * cleared, stopped and released before a new one is built and stored there. This runs separately
 * from the video player's cache fields.
 */
package com.app.instastorytale.framework.VideoPlayerManager

import android.content.Context
import app.common.core.media.player.PlayerCache
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class ExoPlayerManagerGetMusicExoPlayer1(val context1: Context?) : suspend (CoroutineScope) -> ExoPlayer {

    override suspend fun invoke(scope: CoroutineScope): ExoPlayer {
        // Release the previously created music player before building a new one
        if (PlayerCache.isMusicPlayerCreated) {
            val exoPlayer = PlayerCache.musicPlayer

            if (exoPlayer != null) {
                if(exoPlayer.mediaItemCount > 0){
                    exoPlayer.mediaItemCount
                    exoPlayer.clearMediaItems()
                }
                exoPlayer.stop()
                exoPlayer.release()
                // Nulling the field after release leaves no released player reachable through the
                // cache.
                PlayerCache.musicPlayer = null
            }
            PlayerCache.isMusicPlayerCreated = false
        }
        PlayerCache.isMusicPlayerCreated = true
        // A builder may only build once
        val builder = ExoPlayer.Builder(context1!!, ExoPlayerManager.mediaSourceFactory(context1))
        val player = builder.build()
        // The stored player becomes the one the next invocation tears down first.
        PlayerCache.musicPlayer = player
        return player

    }
}
