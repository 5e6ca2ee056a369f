/*
 * Binds the shared ExoPlayer from ExoPlayerManager to the screen's player view and loads the story
 * url, restoring play-when-ready, repeat, item index and position from the screen before
 * preparing.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import com.app.instastorytale.framework.VideoPlayerManager.ExoPlayerManager
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class PrepareExoPlayerAction(
    private val url: String,
    private val player: TrayFashionSingleUserPlayer
) {



    suspend operator fun invoke(scope: CoroutineScope){

        // Waits 250 ms, then aborts if the scope was cancelled meanwhile, so a screen torn down
        // during the wait never touches the player.
        delay(250)

        scope.ensureActive()

        val mediaItem = MediaItem.fromUri(url)

        val mPlayer = ExoPlayerManager.getExoPlayer(player.requireContext())

        player.playerView?.player = mPlayer

        mPlayer.setPlayWhenReady(player.playWhenReady)
        mPlayer.setMediaItem(mediaItem)

        if (player.playerViewModel().isRepeatEnabled) {
            mPlayer.setRepeatMode(2)
        }

        mPlayer.seekToDefaultPosition(player.mediaItemIndex)
        // Runs after the default-position seek has chosen the item index, so the saved position
        // within that item is what playback starts from.
        mPlayer.seekTo(player.playbackPosition)
        player.playerListener?.let {
            mPlayer.addListener(it)
        }
        mPlayer.prepare()
    }
}
