package app.common.core.media.player

import com.google.android.exoplayer2.ExoPlayer

/**
 * The shared players that ExoPlayerManager builds: one for story and post videos, one for story
 * music. The screens read the video player under the names they were written with.
 */
object PlayerCache {
    @JvmStatic var exoPlayer: ExoPlayer? = null
    @JvmStatic var isExoPlayerCreated = false
    @JvmStatic var musicPlayer: ExoPlayer? = null
    @JvmStatic var isMusicPlayerCreated = false

    // The play/pause flag a screen keeps for its player while it is released
    @JvmStatic var playWhenReady = true

    @JvmStatic var player: ExoPlayer?
        get() = exoPlayer
        set(value) {
            exoPlayer = value
        }
    @JvmStatic val storyPlayer: ExoPlayer? get() = exoPlayer
    @JvmStatic val currentPlayer: ExoPlayer? get() = exoPlayer
    @JvmStatic val instance: ExoPlayer? get() = exoPlayer

    /** Where a released player stood, so that the next one starts from there. */
    data class SavedPlayerState(val playWhenReady: Boolean, val mediaItemIndex: Int, val playbackPosition: Long)
}
