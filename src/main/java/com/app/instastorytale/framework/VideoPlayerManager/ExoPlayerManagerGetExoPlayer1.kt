package com.app.instastorytale.framework.VideoPlayerManager

import android.content.Context
import app.core.media.player.state.PlayerCache
import b.f.b.c.i3.i0
import b.f.b.c.j1
import b.f.b.c.k1
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps at most one player in PlayerCache.exoPlayer; each call releases the held one first.
 */
class ExoPlayerManagerGetExoPlayer1(val context1: Context?) : suspend (CoroutineScope) -> k1 {

    override suspend fun invoke(scope: CoroutineScope): k1 {
        // Release the previously created player before building a new one
        if (PlayerCache.isExoPlayerCreated) {
            val exoPlayer = PlayerCache.exoPlayer

            if (exoPlayer != null) {
                if(exoPlayer.d0() > 0){
                    exoPlayer.d0()
                    exoPlayer.L()
                }
                exoPlayer.m()
                exoPlayer.a()
                PlayerCache.exoPlayer = null
            }
            PlayerCache.isExoPlayerCreated = false
        }
        // Set before building, so if construction throws, the flag stays true with no player; the
        // null check above covers that.
        PlayerCache.isExoPlayerCreated = true
        // A builder may only build once
        val builder = j1.b_2(context1)
        i0.f(!builder.r)
        builder.r = true
        val player = k1(builder, null)
        PlayerCache.exoPlayer = player
        return player

    }
}
