package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideManager
import app.common.core.media.player.PlayerCache
import app.glide.ProgressImageLoader
import app.stub.ReelItem
import app.torveto.listeners.MentionsClickListener
import app.torveto.listeners.MenuDismissListener
import app.torveto.listeners.MusicInfoClickListener
import app.torveto.listeners.OpenInstagramClickListener
import app.torveto.listeners.PlayerMenuClickListener
import app.torveto.listeners.SingleUserStoryObserver
import com.app.instastorytale.R
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.VideoPlayerManager.ExoPlayerManager
import com.app.instastorytale.framework.presentation.Adapters.Pb_listAdapter
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.showStickerTaps
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One user's current stories (R.id.storyPlayer), opened by the media menu's Play on a story of the
 * user's preview, at that story. Once the stories are there the ad step runs (it fills no ad), then
 * a picture shows through the progress image loader and stays for its bar's time, a video plays on
 * the shared ExoPlayer until it ends; a bar per story; a tap on the right two thirds moves on, on
 * the left third goes back; after the last story the player closes.
 */
class SingleUserStoryPlayer : Fragment(R.layout.fragment_single_user_story_player) {

    // Set by the component (SingleUserStoryPlayerInjector) when its fragment factory builds the player
    lateinit var glideManager: GlideManager
    lateinit var generalAdsManager: GeneralAdsManager
    lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider

    // The activity's factory is the component's: it builds the view model with the stories' repository
    val viewModel: SingleUserStoryPlayerViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** Whether the ad step has passed for the stories on show. */
    var adShown = false

    /** The story on show; 1 while it loads, 3 while it plays. */
    @JvmField var currentPosition = 0
    var currentIndex
        get() = currentPosition
        set(value) {
            currentPosition = value
        }
    var playbackState = 1
    var previewReady = false

    /**
     * Ends when the story on show has been seen (its time ran out, its video ended, a tap moved
     * on), or is cancelled when another story is shown.
     */
    var storyJob: CompletableJob? = null
    private var previewStarted = Ref.BooleanRef()
    private var currentMedia: MediaItem? = null
    private var playerListener: Player.Listener? = null

    var overlay: View? = null
    var storyImage: ImageView? = null
    var storyProgress: ProgressBar? = null
    var playerView: StyledPlayerView? = null
    var pbRecycler: RecyclerView? = null
    var mentionsButton: View? = null
    var musicText: TextView? = null
    var stickersBar: LinearLayout? = null
    lateinit var pbAdapter: Pb_listAdapter
    // Loads the pictures into this view's image; calls that come after the view has gone do nothing
    private lateinit var preloader: StoryPreloader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.storyHeader)
        storyImage = view.findViewById(R.id.storyImage)
        storyProgress = view.findViewById(R.id.storyProgress)
        playerView = view.findViewById(R.id.playerView)
        pbRecycler = view.findViewById(R.id.pbRecycler)
        pbAdapter = Pb_listAdapter(requireContext(), null, coroutineDispatcherProvider)
        preloader = StoryPreloader(this, ProgressImageLoader(storyImage, storyProgress, glideManager.getRequestManager()))
        viewModel.username = requireArguments().getString("username")
        view.findViewById<TextView>(R.id.titleText).text = viewModel.username
        view.findViewById<View>(R.id.titleText).setOnClickListener(OpenInstagramClickListener(this))
        view.findViewById<View>(R.id.nextArea).setOnClickListener { next() }
        view.findViewById<View>(R.id.previousArea).setOnClickListener { previous() }
        view.findViewById<View>(R.id.menuButton).setOnClickListener(PlayerMenuClickListener(this))
        mentionsButton = view.findViewById(R.id.mentionsButton)
        mentionsButton?.setOnClickListener(MentionsClickListener(this))
        musicText = view.findViewById(R.id.musicText)
        musicText?.setOnClickListener(MusicInfoClickListener(this))
        stickersBar = view.findViewById(R.id.stickersBar)
        viewModel.loadStories(requireArguments().getLong("userId"))
        viewModel.reelItems.observe(viewLifecycleOwner, SingleUserStoryObserver(this))
    }

    fun storyItems(): List<ReelItem> = viewModel.reelItems.value.orEmpty()

    val currentItem: allinone? get() = storyItems().getOrNull(currentIndex)?.allinone

    fun currentStoryData() = storyItems()[currentIndex].data

    fun requireStoryJob(): CompletableJob = storyJob!!

    fun getPreloader(): StoryPreloader = preloader

    /** A bar per story, set up once per view. */
    fun preparePlayer() {
        if (pbRecycler?.adapter != null) return
        pbRecycler?.layoutManager = GridLayoutManager(requireContext(), storyItems().size)
        pbRecycler?.adapter = pbAdapter
        pbAdapter.differ.submitList((1..storyItems().size).toList())
    }

    /**
     * The ad step has passed ([auto] null: the story the player was opened on plays) or the story
     * before has been seen ([auto] true): the story at currentIndex plays.
     */
    fun playStory(auto: Boolean?) {
        if (view == null) return
        if (auto == null) {
            adShown = true
            preparePlayer()
            currentIndex = requireArguments().getInt("position").coerceIn(0, storyItems().size - 1)
        }
        showStory(currentItem, false)
    }

    /** The stories came again: the story on show plays from its start ([restart]: the first story). */
    fun startStory(bundle: Bundle?, restart: Boolean) {
        if (restart) currentIndex = 0
        showStory(currentItem, false)
    }

    /**
     * Shows the story at currentIndex: its picture (a video's cover) loads with its progress and the
     * next story's is fetched ahead; a video starts at once, a picture once it shows. [item] is the
     * story's details (its mentions show the mentions button); [resume] keeps a video where it stands.
     */
    fun showStory(item: allinone?, resume: Boolean) {
        val index = currentIndex
        val video = storyItems()[index].mediatype
        if (resume && video && currentMedia != null) return
        isPaused = false
        // The mentions button shows on a story that mentions users
        mentionsButton?.visibility = if (item?.reelMentions != null) View.VISIBLE else View.GONE
        // The music line: the story's first track and its artist
        val track = item?.storyMusicStickers?.musicList?.firstOrNull()
        musicText?.visibility = if (track != null) View.VISIBLE else View.GONE
        musicText?.text = track?.let { it.musicName + " \u2022 " + it.artistName }
        // The stickers lie over the story as tap areas: a tap pauses it and opens the story links sheet
        stickersBar?.showStickerTaps(item) {
            onNavigateAway()
            SingleUserStoryPlayer_onSingleTapUp_tapfornext_1(this)(it)
        }
        storyJob?.cancel()
        pbAdapter.cancelJob("reset")
        updateUi()
        stopVideo()
        previewReady = false
        previewStarted = Ref.BooleanRef()
        // The view's earlier request goes first: Glide would begin it again for the same picture
        // (the menu's loop, a tap back on the first story), and the new load would never be told
        glideManager.getRequestManager().clear(storyImage!!)
        viewLifecycleOwner.lifecycleScope.launch {
            loadpreview(index, false)
            storyJob = Job().also { it.invokeOnCompletion(SingleUserStoryPlayer_pbupdate_1_1(this@SingleUserStoryPlayer)) }
            if (video) LoadPreviewFirstAction(this@SingleUserStoryPlayer)()
        }
    }

    suspend fun loadpreview(index: Int, skip: Boolean) {
        SingleUserStoryPlayer_loadpreview_1_2(skip, this, index, Ref.BooleanRef())()
        if (index + 1 < storyItems().size) SingleUserStoryPlayer_loadpreview_1_3(skip, this, index + 1)()
    }

    /** The picture of story [position] has shown (or failed): a picture story on show starts its time. */
    suspend fun previewShown(position: Int, loaded: Boolean) {
        if (position == currentIndex && !storyItems()[position].mediatype) loadpreviewCollect(previewStarted, this, loaded)
    }

    /** The story on show starts: a picture's bar runs its time, a video plays on the shared player. */
    fun startPlayback() {
        val job = storyJob ?: return
        val story = storyItems()[currentIndex]
        if (story.mediatype) {
            overlay?.visibility = View.VISIBLE
            playVideo(story.url, job)
            return
        }
        playbackState = 3
        startImageBar(job, 0)
    }

    /**
     * The picture's bar runs ([resume] nonzero: from where it stood); when it is full the story has
     * been seen, or plays again with the menu's loop on.
     */
    private fun startImageBar(job: CompletableJob, resume: Int) {
        pbAdapter.startimagepbupdate(currentIndex, resume)
        analyticsModel = Pb_listAdapter.job
        Pb_listAdapter.job.invokeOnCompletion {
            if (it?.message == "Image Preview Completed") if (viewModel.optionEnabled) showStory(currentItem, false) else job.complete()
        }
    }

    private fun playVideo(url: String, job: CompletableJob) {
        val player = ExoPlayerManager.getExoPlayer(requireContext())
        val media = MediaItem.fromUri(url)
        val index = currentIndex
        currentMedia = media
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (currentMedia != media) return
                if (state == Player.STATE_READY && playbackState != 3) {
                    playbackState = 3
                    storyImage?.visibility = View.INVISIBLE
                    pbAdapter.startvideopbupdate(index, player.duration)
                    analyticsModel = Pb_listAdapter.job
                }
                if (state == Player.STATE_ENDED) job.complete()
            }
        }.also { playerListener = it })
        playerView?.visibility = View.VISIBLE
        playerView?.player = player
        player.repeatMode = if (viewModel.optionEnabled) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        player.setMediaItem(media)
        player.prepare()
        player.playWhenReady = true
    }

    private fun stopVideo() {
        currentMedia = null
        playerView?.player?.stop()
        playerListener?.let { playerView?.player?.removeListener(it) }
        playerListener = null
        playerView?.player = null
        playerView?.visibility = View.GONE
        storyImage?.visibility = View.VISIBLE
    }

    // ── The overflow menu (PlayerMenuClickListener): pause or play, the profile, loop, mute, restart ──
    @JvmField var isPaused = false
    // Nothing limits the menu's options: its last item (restart) shows
    val isExtraOptionHidden get() = false
    private var popupMenu: PopupMenu? = null

    fun getPopupMenu(): PopupMenu = popupMenu ?: PopupMenu(requireContext(), requireView().findViewById(R.id.menuButton)).also {
        it.inflate(R.menu.story_player_menu)
        it.setOnMenuItemClickListener(::onMenuItemClick)
        it.setOnDismissListener(MenuDismissListener(this))
        // The player has no way to the downloaded media
        it.menu.findItem(R.id.playerDownloads).isVisible = false
        popupMenu = it
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.playerPause -> {
                isPaused = !isPaused
                if (isPaused) onNavigateAway() else SingleUserStoryPlayer_onMenuItemClick_2(this)()
            }
            R.id.playerOpenProfile -> OpenInstagramClickListener(this).onClick(view)
            R.id.playerLoop -> {
                viewModel.optionEnabled = !viewModel.optionEnabled
                PlayerCache.exoPlayer?.repeatMode = if (viewModel.optionEnabled) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            }
            R.id.playerMute -> PlayerCache.exoPlayer?.let { it.volume = if (it.volume == 0f) 1f else 0f }
            R.id.playerRestart -> {
                currentIndex = 0
                showStory(currentItem, false)
            }
        }
        return true
    }

    /** The story pauses (a sheet opens over it, or the menu's pause): the menu's play goes on. */
    fun onNavigateAway() {
        isPaused = true
        PlayerCache.exoPlayer?.pause()
        pbAdapter.cancelJob("paused")
    }

    // The bar of the story on show once it runs; a tap on the music line cancels it
    @JvmField var analyticsModel: Job? = null

    fun getAnalyticsTracker(): Job = analyticsModel!!

    fun logEvent(name: String) = TrayFashionSingleUserPlayer.PlayerAnalytics(requireContext()).logEvent(name)

    /** The paused story goes on: a video with its bar, a picture's bar from where it stood. */
    fun handleBothMediaTypeResume() {
        val job = storyJob ?: return
        if (storyItems()[currentIndex].mediatype) {
            PlayerCache.exoPlayer?.play()
            pbAdapter.startvideopbupdate(currentIndex, -5)
            analyticsModel = Pb_listAdapter.job
        } else startImageBar(job, 1)
    }

    fun resumePlayback() {
        if (currentMedia != null) playerView?.player?.play()
    }

    /** Fills the bars of the stories before the one on show and empties the others. */
    fun updateUi() {
        for (i in storyItems().indices) if (i < currentIndex) pbAdapter.setfullpb(i) else pbAdapter.setnullpb(i)
    }

    fun advanceStory() {
        currentIndex++
    }

    fun next() {
        storyJob?.complete()
    }

    fun previous() {
        if (storyJob == null) return
        if (currentIndex > 0) currentIndex--
        showStory(currentItem, false)
    }

    fun finishStories() {
        if (view != null) findNavController().navigateUp()
    }

    override fun onDestroyView() {
        storyJob?.cancel()
        pbAdapter.cancelJob("reset")
        stopVideo()
        preloader.clear()
        viewModel.defaultScreenDisplaying.value = null
        overlay = null
        storyImage = null
        storyProgress = null
        playerView = null
        pbRecycler = null
        mentionsButton = null
        musicText = null
        stickersBar = null
        super.onDestroyView()
    }

    companion object {
        /** Runs [action] while the player's view is there. */
        @JvmStatic
        fun whenReady(player: SingleUserStoryPlayer, action: () -> Unit) {
            if (player.view != null) action()
        }
    }
}
