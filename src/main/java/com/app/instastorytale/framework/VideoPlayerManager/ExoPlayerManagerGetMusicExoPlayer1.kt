package com.app.instastorytale.framework.VideoPlayerManager

import android.content.Context
import app.core.media.player.state.PlayerCache
import b.f.b.c.i3.i0
import b.f.b.c.j1
import b.f.b.c.k1
import kotlinx.coroutines.CoroutineScope

/**
 * Same steps as the video player, but on the separate musicPlayer slot and flag, so neither call
 * releases the other's player.
 */
class ExoPlayerManagerGetMusicExoPlayer1(val context1: Context?) : suspend (CoroutineScope) -> k1 {

    override suspend fun invoke(scope: CoroutineScope): k1 {
        // Release the previously created music player before building a new one
        if (PlayerCache.isMusicPlayerCreated) {
            val exoPlayer = PlayerCache.musicPlayer

            if (exoPlayer != null) {
                if(exoPlayer.d0() > 0){
                    exoPlayer.d0()
                    exoPlayer.L()
                }
                exoPlayer.m()
                exoPlayer.a()
                PlayerCache.musicPlayer = null
            }
            PlayerCache.isMusicPlayerCreated = false
        }
        PlayerCache.isMusicPlayerCreated = true
        // A builder may only build once
        val builder = j1.b_2(context1)
        i0.f(!builder.r)
        builder.r = true
        val player = k1(builder, null)
        // Held here so the next call can release it before building a replacement.
        PlayerCache.musicPlayer = player
        return player

    }
}
