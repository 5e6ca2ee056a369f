package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.glide.GlideManager
import app.glide.ProgressImageLoader
import app.common.core.media.player.PlayerCache
import app.highlights.media.ui.HighlightsListObserver
import app.highlights.media.ui.InstagramOpenClickListener
import app.highlights.media.ui.MusicInfoClickListener
import app.highlights.media.ui.PlayerMenuClickListener
import app.highlights.media.ui.PopupDismissListener
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import com.app.instastorytale.framework.VideoPlayerManager.ExoPlayerManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.showStickerTaps
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.snackbar.Snackbar
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the items of the highlight whose items were opened last (the cached list), from the
 * position it is opened with: a picture for [PICTURE_MS] once loaded, a video until it ends. A tap
 * on the right two thirds moves on, on the left third goes back; after the last item it closes.
 */
class HighlightMediaPlayer : Fragment(R.layout.fragment_highlight_media_player) {

    // The activity's factory is the component's: it builds the view model with the cached list's reader
    val viewModel: HighlightMediaPlayerViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val glideManager: GlideManager get() = (requireActivity() as MainActivity).glideManager

    /** The item on show; 1 while it loads, 3 while it plays. */
    var currentIndex = 0
    var playbackState = 1

    /** The video the shared player is playing, null while a picture shows. */
    var currentMedia: MediaItem? = null

    /** This screen's listener on the shared player, while a video plays. */
    private var playerListener: Player.Listener? = null

    var progressLayout: View? = null
    var previewImage: ImageView? = null
    var playerView: StyledPlayerView? = null
    var itemProgress: ProgressBar? = null
    var musicText: TextView? = null
    var stickersBar: LinearLayout? = null

    // Ends when the item on show has been seen: its timer ran out or its video ended (the music
    // line's tap cancels it under the name its listener reads)
    lateinit var analytics: Job

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        viewModel.full_name = args.getString("full_name").orEmpty()
        viewModel.username = args.getString("username").orEmpty()
        viewModel.storyprofileurl = args.getString("storyprofileurl").orEmpty()
        progressLayout = view.findViewById(R.id.loadProgress)
        previewImage = view.findViewById(R.id.previewImage)
        playerView = view.findViewById(R.id.playerView)
        itemProgress = view.findViewById(R.id.itemProgress)
        musicText = view.findViewById(R.id.musicText)
        musicText?.setOnClickListener(MusicInfoClickListener(this))
        stickersBar = view.findViewById(R.id.stickersBar)
        view.findViewById<TextView>(R.id.highlightUsername).text = viewModel.username
        // The user's name opens the profile in the service's app, or its site
        view.findViewById<View>(R.id.highlightUsername).setOnClickListener(InstagramOpenClickListener(this))
        view.findViewById<View>(R.id.nextArea).setOnClickListener { next() }
        view.findViewById<View>(R.id.previousArea).setOnClickListener { previous() }
        view.findViewById<View>(R.id.menuButton).setOnClickListener(PlayerMenuClickListener(this))
        viewModel.highlightMediaList.observe(viewLifecycleOwner, HighlightsListObserver(this))
    }

    /** Starts with the item at [position], else at the one the player was opened on. */
    fun setUpMedia(position: Int?, hidden: Boolean) {
        currentIndex = (position ?: requireArguments().getInt("position")).coerceIn(0, items().size - 1)
        showMedia(!hidden)
    }

    fun items(): List<highlightdiff> = viewModel.highlightMediaList.value.orEmpty()

    /** What the item on show carries besides its media (its music, its stickers). */
    fun getCurrentItem(): allinone? = items().getOrNull(currentIndex)?.allInOne

    /** The video stops while a sheet opened from the item is on show. */
    fun releasePlayer() = stopVideo()

    /** The item's picture, shown where a sticker has none of its own. */
    fun placeholderFor(index: Int): String? = items().getOrNull(index)?.let { if (it.isVideo) it.thumbnailUrl else it.mediaUrl }

    /**
     * The stickers of the item on show, a tap area each: a tap opens the story links sheet for that
     * sticker (LinkNavigation), the item's time stopping and its video pausing while it is open.
     */
    private fun showStickers(item: allinone?) {
        stickersBar?.showStickerTaps(item) { sticker ->
            // Paused: the menu's Play picks the item up again
            isPaused = true
            PlayerCache.exoPlayer?.pause()
            analytics.cancel()
            LinkNavigation(this)(sticker)
        }
    }

    fun advanceMedia() {
        currentIndex++
    }

    /** Shows the item at currentIndex and starts its time. */
    fun showMedia(shown: Boolean) {
        if (::analytics.isInitialized) analytics.cancel()
        isPaused = false
        HighlightMediaPlayerLoadpreviewLambda(!shown, this).invoke()
        itemProgress?.progress = 0
        val item = items()[currentIndex]
        // The item's music, its first track as title and artist: a tap opens it
        val track = item.allInOne?.storyMusicStickers?.musicList?.firstOrNull()
        musicText?.visibility = if (track != null) View.VISIBLE else View.GONE
        musicText?.text = track?.let { it.musicName + " \u2022 " + it.artistName }
        showStickers(item.allInOne)
        if (item.isVideo) playVideo(item) else showPicture(item)
    }

    private fun showPicture(item: highlightdiff) {
        stopVideo()
        val loaded = Channel<Boolean>(Channel.CONFLATED)
        val job = viewLifecycleOwner.lifecycleScope.launch {
            if (!loaded.receive()) return@launch
            playbackState = 3
            // With the menu's loop on, the picture's time runs again
            do {
                for (step in 1..100) {
                    delay(PICTURE_MS / 100)
                    itemProgress?.progress = step
                }
            } while (viewModel.repeatOn)
        }
        analytics = job
        job.invokeOnCompletion(PbUpdateListener(this))
        // The view's earlier request goes first: Glide would begin it again for the same picture
        // (a tap back on the first item), and its listener signals the earlier channel
        glideManager.getRequestManager().clear(previewImage!!)
        ProgressImageLoader(previewImage, progressLayout as ProgressBar?, glideManager.getRequestManager())
            .loadImage(item.mediaUrl, RequestOptions(), loaded, -1, 0)
    }

    private fun playVideo(item: highlightdiff) {
        glideManager.loadImage(previewImage!!, item.thumbnailUrl)
        val job: CompletableJob = Job()
        analytics = job
        job.invokeOnCompletion(PbUpdateListener(this))
        val player = ExoPlayerManager.getExoPlayer(requireContext())
        val media = MediaItem.fromUri(item.mediaUrl)
        currentMedia = media
        player.repeatMode = if (viewModel.repeatOn) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        playerListener?.let { player.removeListener(it) }
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    playbackState = 3
                    progressLayout?.visibility = View.GONE
                    previewImage?.visibility = View.GONE
                }
                if (state == Player.STATE_ENDED && currentMedia == media) {
                    currentMedia = null
                    job.complete()
                }
            }
        }.also { player.addListener(it) }
        playerView?.visibility = View.VISIBLE
        playerView?.player = player
        player.setMediaItem(media)
        player.prepare()
        player.playWhenReady = true
    }

    private fun stopVideo() {
        currentMedia = null
        playerListener?.let { playerView?.player?.removeListener(it) }
        playerListener = null
        playerView?.player?.stop()
        playerView?.player = null
        playerView?.visibility = View.GONE
    }

    fun next() {
        if (items().isEmpty()) return
        if (currentIndex < items().size - 1) {
            advanceMedia()
            showMedia(true)
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun previous() {
        if (items().isEmpty()) return
        if (currentIndex > 0) currentIndex--
        showMedia(true)
    }

    /** Picks up the item on show again, a video where it stood. */
    fun handleBothMediaTypeResume() {
        val player = playerView?.player
        if (currentMedia != null && player != null) player.play() else if (items().isNotEmpty()) showMedia(true)
    }

    // ── The overflow menu (PlayerMenuClickListener): pause or play, loop, mute ──
    @JvmField var isPaused = false
    private var popupMenu: PopupMenu? = null

    fun getPopupMenu(): PopupMenu = popupMenu ?: PopupMenu(requireContext(), requireView().findViewById(R.id.menuButton)).also {
        it.inflate(R.menu.story_player_menu)
        // The highlight player's code names the roles of items 0, 3 and 4 only
        it.menu.getItem(1).isVisible = false
        it.menu.getItem(2).isVisible = false
        it.setOnMenuItemClickListener(::onMenuItemClick)
        it.setOnDismissListener(PopupDismissListener(this))
        popupMenu = it
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.playerPause -> {
                isPaused = !isPaused
                if (isPaused) {
                    PlayerCache.exoPlayer?.pause()
                    if (currentMedia == null) analytics.cancel()
                } else OnMenuItemClickHandler(this)()
            }
            R.id.playerLoop -> {
                viewModel.repeatOn = !viewModel.repeatOn
                PlayerCache.exoPlayer?.repeatMode = if (viewModel.repeatOn) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            }
            R.id.playerMute -> PlayerCache.exoPlayer?.let { it.volume = if (it.volume == 0f) 1f else 0f }
        }
        return true
    }

    fun snackbarAnchor() = this

    fun showSnackbar(text: String) {
        Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        if (::analytics.isInitialized) analytics.cancel()
        stopVideo()
        progressLayout = null
        previewImage = null
        playerView = null
        itemProgress = null
        musicText = null
        stickersBar = null
        super.onDestroyView()
    }

    companion object {
        const val PICTURE_MS = 5000L
    }
}
