/*
 * Plays a single video with ExoPlayer, or shows a thumbnail when the navigation argument carries
 * no media. onViewCreated binds the views and pauses or resumes the player around ads from the
 * shared ad channel. It then picks an observer for viewmodel.mediaUrl by media type, either
 * directly or after an ad finishes. The player lives in the shared PlayerCache.player slot:
 * onResume builds one through prepareexoplayer when the slot is empty, and onStop releases it,
 * empties the slot and keeps position and play state for the next build. The companion's
 * handleError and handleSuccess show or hide the retry button and error text.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.app.instastorytale.R
import app.ui.binding.VideoPlayerBinding as FragmentGeneralMediaPlayerBinding
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import app.glide.GlideManager
import com.app.instastorytale.framework.VideoPlayerManager.ExoPlayerManager
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.google.android.exoplayer2.MediaItem
import app.ui.player.listeners.BaseMediaPlayerFragment
import app.ui.player.listeners.GeneralMediaPlayerArgs
import app.ui.player.listeners.MediaUrlLoadObserver
import app.ui.player.listeners.MediaUrlObserver
import app.ui.player.listeners.MediaUrlRetryObserver
import app.ui.player.listeners.PlayerRetryClickListener
import app.ui.player.listeners.ThumbnailObserver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class   GeneralMediaPlayer
    :  BaseMediaPlayerFragment(R.layout.fragment_general_media_player) {
    // Start position in milliseconds passed to seekTo in prepareexoplayer; onStop stores the
    // released player's position here, with a non-positive position kept as 0.
    private var playbackPosition = 0L
    // Created in onViewCreated, so prepareexoplayer must only run after that or this lateinit read
    // throws.
    lateinit var exolistener: Player.Listener
    val args: GeneralMediaPlayerArgs by navArgs()
    // Play or pause state carried across stop and resume; it starts true, so the first preparation
    // plays at once.
    var playWhenReady = true
    var videoplayer: StyledPlayerView? = null
    @JvmField
    var imview :ImageView? = null
    @JvmField
    var binding: FragmentGeneralMediaPlayerBinding? = null
    // Assigned in onAttach only when the host implements UICommunicationListener; onDestroyView
    // and the ad collector use it without a check.
    lateinit var uiCommunicationListener: UICommunicationListener
    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var generalAdsManager: GeneralAdsManager

    val viewmodel: GeneralMediaPlayerViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Paired with clearFlags in onPause, so the screen stays on only while the fragment is
        // resumed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //Keep Screen On
        if (!args.mediadata.hasMedia)
            return
        // Only an empty slot triggers preparation, so a player still held in PlayerCache is reused
        // rather than rebuilt.
        if (PlayerCache.player == null && viewmodel.mediaUrl.value !== "dummyUrl")
            prepareexoplayer(viewmodel.mediaUrl.value!!)
    }

    override fun onStop() {
        super.onStop()
        if (!args.mediadata.hasMedia)
            return
        // For an existing player, reads its position and play flag, releases it and empties the
        // slot so the next onResume builds a fresh one; for example, a position of 42000 ms is
        // kept and later passed to seekTo(0, 42000).
        PlayerCache.player?.let { player ->
            val state =
                PlayerCache.player?.let { player ->
                    val index =
                        if (player.currentPosition > 0) player.currentMediaItemIndex else 0
                    val position =
                        if (player.currentPosition > 0) player.currentPosition else 0L
                    val playWhenReady = player.playWhenReady // save the play/pause state
                    player.release()
                    PlayerCache.player = null
                    PlayerCache.playWhenReady = false
                    PlayerCache.SavedPlayerState(
                        playWhenReady,
                        index,
                        position
                    )
                }
                    ?: run {
                        // If player was null, ensure we reset the PlayerCache state but keep an empty state
                        PlayerCache.playWhenReady = false
                        PlayerCache.SavedPlayerState(true, 0, 0L)

                    }
            playbackPosition = state.playbackPosition
            playWhenReady = state.playWhenReady
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentGeneralMediaPlayerBinding.bind(view)
        videoplayer = requireView().findViewById(R.id.playerview)
        imview = requireView().findViewById(R.id.imageplayer)

        // pause playback while an ad is shown, resume afterwards
        GeneralAdsManager.adChannel.receiveAsFlow().onEach { adShowing ->
            if (adShowing) {
                // The collector runs in the fragment's lifecycleScope, so it lasts until the
                // fragment is destroyed, not just its view.
                PlayerCache.player?.pause()
            } else {
                uiCommunicationListener.hideToolbar()
                PlayerCache.player?.play()
            }
        }.launchIn(lifecycleScope)


        binding?.nrefreah?.setOnClickListener(PlayerRetryClickListener(this))
        // Hides the progress bar and reveals the player view once playback reaches STATE_READY;
        // prepareexoplayer attaches it to each new player.
        exolistener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    binding?.progressbar?.visibility = View.GONE
                    videoplayer?.visibility = View.VISIBLE
                }

            }


        }
        // Kept as a lambda so that, with showAds, loading starts only from the ad manager's
        // callback. igtv and reels ask the view model to fetch by mediaId, while postvideo uses
        // mediaId itself as the URL. Any other media type registers no observer.
        val initMediaDataLoading: () -> Unit = {
            if (args.mediadata.hasMedia) {
                if (args.mediadata.mediatype == "igtv") {
                    viewmodel.initData(args.mediadata.mediaId)
                    viewmodel.mediaUrl.observe(viewLifecycleOwner, MediaUrlObserver(this))
                }
                if (args.mediadata.mediatype == "reels") {
                    viewmodel.initData(args.mediadata.mediaId)
                    viewmodel.mediaUrl.observe(viewLifecycleOwner, MediaUrlLoadObserver(this))
                }
                if (args.mediadata.mediatype == "postvideo") {
                    // The value is set before observing, so the observer receives this URL as soon
                    // as the view lifecycle is started.
                    viewmodel.mediaUrl.value = args.mediadata.mediaId
                    viewmodel.mediaUrl.observe(viewLifecycleOwner, MediaUrlRetryObserver(this))

                }
            } else {
                // Without media, the image view is shown and a thumbnail observer is used instead
                // of the player.
                imview?.visibility = View.VISIBLE
                viewmodel.mediaUrl.observe(viewLifecycleOwner, ThumbnailObserver(this))
            }
        }

        if(args.mediadata.showAds){
            generalAdsManager.showAd(
                { initMediaDataLoading() },
                activity as MainActivity,
                id,
                false,
                true,
            )

        } else {
            initMediaDataLoading()
        }
    }

    // Binds a player from ExoPlayerManager to the view, restores the saved play flag and position
    // on item 0, attaches exolistener and loops the single item. prepare() comes last, after all
    // setup is applied.
    fun prepareexoplayer(url: String) {
        val mediaitem = MediaItem.fromUri(url)
        val ctx = requireContext()
        val player = ExoPlayerManager.getExoPlayer(ctx)
        videoplayer?.setPlayer(player)
        player.playWhenReady = playWhenReady
        player.setMediaItem(mediaitem)
        player.seekTo(0, playbackPosition)
        player.addListener(exolistener)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.prepare()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Toolbar and drawer changes made here are undone in onDestroyView.
            uiCommunicationListener = context as UICommunicationListener
            uiCommunicationListener.lockDrawer()
            uiCommunicationListener.hideToolbar()
        } catch (e: ClassCastException) {
        }
    }

    companion object{
        private const val currentWindow = 0
        @JvmField var classInitMarker = 0
        @JvmStatic
        fun handleError(player: GeneralMediaPlayer) {
            player.binding?.progressbar?.visibility = View.GONE
            player.binding?.nrefreah?.visibility = View.VISIBLE
            player.binding?.requestfailed?.visibility = View.VISIBLE
            player.binding?.requestfailed?.text = "Error occured Try again..."

        }

        @JvmStatic
        fun handleSuccess(player: GeneralMediaPlayer) {
            player.binding?.nrefreah?.visibility = View.GONE
            player.binding?.requestfailed?.visibility = View.GONE

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View references are dropped so the fragment holds nothing from the destroyed view.
        imview = null
        videoplayer = null
        binding = null
        uiCommunicationListener.unlockDrawer()
        uiCommunicationListener.showToolbar()

    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //Clear Keep Screen On
    }
}
