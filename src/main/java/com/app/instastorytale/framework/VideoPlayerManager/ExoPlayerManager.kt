package com.app.instastorytale.framework.VideoPlayerManager

import android.content.Context
import android.net.Uri
import com.app.instastorytale.business.data.network.ServiceUrl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import kotlinx.coroutines.runBlocking

/**
 * Builds the app's shared players (held in PlayerCache), each call releasing the one it replaces.
 * Build them on the thread that will use them: the player runs on that thread's looper, or the main
 * one.
 */
object ExoPlayerManager {
    @JvmStatic
    fun getExoPlayer(context: Context?): ExoPlayer = runBlocking(block = ExoPlayerManagerGetExoPlayer1(context))

    @JvmStatic
    fun getMusicExoPlayer(context: Context?): ExoPlayer = runBlocking(block = ExoPlayerManagerGetMusicExoPlayer1(context))

    /** Media is read through the service URL setting, like the app's other requests. */
    @JvmStatic
    fun mediaSourceFactory(context: Context): MediaSource.Factory = DefaultMediaSourceFactory(
        ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) { spec ->
            spec.withUri(Uri.parse(ServiceUrl.rewrite(spec.uri.toString())))
        }
    )
}
