package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.os.Bundle
import android.view.MotionEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.FunctionRunnable
import app.common.core.media.player.PlayerCache
import app.glide.GlideManager
import app.glide.ProgressImageLoader
import app.stories.trayplayer.listeners.InitViewsClickListener
import app.stories.trayplayer.listeners.InjectableFragment
import app.stories.trayplayer.listeners.InstagramOpenClickListener
import app.stories.trayplayer.listeners.LoadingVisibilityObserver
import app.stories.trayplayer.listeners.MentionedUsersClickListener
import app.stories.trayplayer.listeners.MenuDismissListener
import app.stories.trayplayer.listeners.MenuSetupClickListener
import app.stories.trayplayer.listeners.NavGraphViewModelStoreOwner
import app.stub.ReelItem
import app.ui.binding.StoryViewerBinding
import com.app.instastorytale.R
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.Utils.SharedFunctionsProvider
import app.cache.database.AppDao
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import com.app.instastorytale.framework.presentation.Adapters.Pb_listAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One user's stories, a page of the tray player (TrayFashionPlayerHost): images through the
 * progress image loader, videos through the shared ExoPlayer, a progress bar per story, a tap on
 * the right for the next story and elsewhere for the one before. The page plays once the host
 * shows it and the user's stories are there; the ad before it fills nothing and playback goes on.
 *
 *  handle auto progressbar
 * */
class TrayFashionSingleUserPlayer : InjectableFragment(R.layout.story_viewer), View.OnTouchListener {
    private suspend fun runPbSetup(shouldAwait :Boolean){
        if (shouldAwait)handleSeenPosition()
        //    get data
        if (pbCount >= 1) {
            val list = mutableListOf<Int>()
            // pbCount 3 gives [1, 2, 3].
            for (i in 1..pbCount) list.add(i)
            //  set data onto pb adapter
            withContext(Dispatchers.Main) {
                setupPbList(list)
            }
        }
    }

    private fun setupPbList(list: List<Int>) {
        // Built once; later calls with a different list are ignored.
        if (recyclerView?.adapter == null) {
            //  set appropriate recyclerView layout manager
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), pbCount)
            pbAdapter = Pb_listAdapter(
                requireContext(),
                null,
                coroutineDispatcherProvider
            )
            recyclerView?.adapter = pbAdapter
            pbAdapter.differ.submitList(list.toList(), FunctionRunnable(pbSetupExecute))
            "98989898 pb set uped s = " + list.size
            lifecycleScope.launch(Dispatchers.IO) {
                progressPbs()
            }
        }
    }

    private suspend fun progressPbs() {
        repeat(storyCount) { i ->
            //            wait at most 5 seconds for the holder of this position
            withTimeoutOrNull(5000L) {
                waitForHolder(i)
            }
            withContext(Dispatchers.Main) {
                // Runs even after a timeout; a still-missing holder makes the !! below throw,
                // which is swallowed.
                setPbBar(i)
            }
        }
    }

    private suspend fun waitForHolder(position: Int) {
        // Polls every 100 ms until the holder for this position is bound; it has no exit of its
        // own, so the caller's 5 s timeout bounds it.
        while (pbAdapter.holdermap[position] == null) delay(100)
    }

    private fun setPbBar(position: Int) {
        try {
            pbAdapter.holdermap.get(position)!!.pb!!.max = 100
            pbAdapter.holdermap.get(position)!!.pb!!.apply {
                progress = 100
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun handleSeenPosition() {
        awaitPbSetup()
    }

    // ── Set by the component (FragmentInjector) ───────────────────────
    lateinit var glideManager: GlideManager
    lateinit var generalAdsManager: GeneralAdsManager
    lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider
    lateinit var appDao: AppDao
    fun sharedFunctionsProvider() = sharedFunctionsProvider

    // The host's view model, shared through the storyTrayHost entry of the back stack
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { ViewModelOwnerProvider { NavGraphViewModelStoreOwner(this) }() }
    val viewModel: TrayFashionPlayerHostViewModel by createViewModelLazy(
        TrayFashionPlayerHostViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        factoryProducer = FactoryProvider(this, ownerLazy),
        extrasProducer = { defaultViewModelCreationExtras }
    )
    val trayVm get() = viewModel
    val trayViewModel get() = viewModel
    val storyViewModel get() = viewModel
    fun viewModel() = viewModel
    fun storyViewModel() = viewModel
    // The story bars answer for the stories' progress
    fun storiesViewModel() = this
    fun playerViewModel() = viewModel

    // ── This page ──────────────────────────────────────────────────────
    /** The page of this user in the host's pager. */
    val userPosition get() = requireArguments().getInt(ARG_POSITION)
    val currentPage get() = userPosition
    /** The user whose stories this page plays (a day's stories in the downloads mode). */
    val userId get() = requireArguments().getLong(ARG_USER)
    // The user as the profile lookups name them (the username)
    fun userId() = userName()
    fun username() = userName()
    fun userName() = viewModel.players[userPosition]?.title.orEmpty()
    val username get() = userName()
    // The key of this page's stories in the host's state (the user's id)
    @JvmField var currentUserIndex = 0L
    fun displayName() = userName()
    val showUserHeader get() = viewModel.players[userPosition]?.offline != true
    var isUserLocked = false

    // The story on show: index, where the video stood, and the ExoPlayer item to start from
    @JvmField var storyIndex = 0
    var currentIndex: Int
        get() = storyIndex
        set(value) {
            storyIndex = value
        }
    val currentPosition get() = storyIndex
    val storyPosition get() = storyIndex
    @JvmField var playbackPosition = 0L
    var mediaItemIndex = 0
    var playWhenReady = true
    var retryCount = 0
    var isReady = false
    var storyStarted = false
    var videoActive = false
    var isImageShown = false
    var isPlaybackStarted = false
    var preloadedFirstImage = false

    // Counts: -5 until the user's stories are known
    var storyCount = -5
    val pbCount get() = storyCount
    lateinit var pbAdapter: Pb_listAdapter
    fun progressAdapter() = pbAdapter
    private val pbReady = MutableStateFlow(false)
    val pbSetupExecute: () -> Unit = { pbReady.value = true }
    suspend fun awaitPbSetup() {
        pbReady.filter { it }.first()
    }

    lateinit var prepareJob: Job
    lateinit var imageJob: CompletableJob
    var playerListener: Player.Listener? = null
    private var storyImageLoader: ProgressImageLoader? = null

    // Ads: the placement of the ad before the stories
    val showAds = true
    val adPlacement get() = R.id.storyTrayHost
    fun adsManager() = generalAdsManager
    fun imageLoader() = glideManager
    fun getAnalytics() = PlayerAnalytics(requireContext())
    fun trackEvent(name: String) = getAnalytics().logEvent(name)
    fun analytics() = getAnalytics()

    // ── Views ──────────────────────────────────────────────────────────
    @JvmField var binding: StoryViewerBinding? = null
    @JvmField var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var storyImage: ImageView? = null
    var currentPreview: ImageView? = null
    var previousPreview: ImageView? = null
    var nextPreview: ImageView? = null
    var imageStoryView: View? = null
    val previewImage get() = imageStoryView
    var playerView: StyledPlayerView? = null
    var storyProgress: ProgressBar? = null
    var loadingBar: ProgressBar? = null
    var bufferingBar: ProgressBar? = null
    val videoLoading get() = bufferingBar
    var loadingContainer: View? = null
    var playButton: View? = null
    var headerText: TextView? = null
    var titleText: TextView? = null
    var musicIcon: ImageView? = null
    var musicText: TextView? = null
    var touchLayer: View? = null
    var mentionsButton: View? = null
    var stickersBar: android.widget.LinearLayout? = null
    var tapLayer: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = StoryViewerBinding.bind(view)
        progressBar = binding!!.progressBar
        recyclerView = view.findViewById(R.id.pbRecycler)
        storyImage = view.findViewById(R.id.storyImage)
        currentPreview = view.findViewById(R.id.currentPreview)
        previousPreview = view.findViewById(R.id.previousPreview)
        nextPreview = view.findViewById(R.id.nextPreview)
        imageStoryView = view.findViewById(R.id.imageStoryView)
        playerView = view.findViewById(R.id.playerView)
        storyProgress = view.findViewById(R.id.storyProgress)
        loadingBar = view.findViewById(R.id.loadingBar)
        bufferingBar = view.findViewById(R.id.bufferingBar)
        loadingContainer = view.findViewById(R.id.storyHeader)
        playButton = view.findViewById(R.id.playButton)
        headerText = view.findViewById(R.id.headerText)
        titleText = binding!!.titleText
        musicIcon = view.findViewById(R.id.musicIcon)
        musicText = view.findViewById(R.id.musicText)
        touchLayer = view.findViewById(R.id.touchLayer)
        tapLayer = view.findViewById(R.id.tapLayer)
        mentionsButton = view.findViewById(R.id.mentionsButton)
        stickersBar = view.findViewById(R.id.stickersBar)
        mentionsButton?.setOnClickListener(MentionedUsersClickListener(this))
        view.findViewById<View>(R.id.menuButton).setOnClickListener(MenuSetupClickListener(this))
        currentUserIndex = userId
        // The retry fetches the user's stories again, then starts the story block
        binding!!.txt.setOnClickListener {
            viewModel.refetch(userPosition)
            InitViewsClickListener(this).onClick(it)
            if (storyCount > 0) onShown()
        }
        viewModel.reloadFlag.observe(viewLifecycleOwner, LoadingVisibilityObserver<Boolean>(this))
        setupPlayerView()
        // The story header: the user's picture (the stored one once the service has named it), and
        // the user's name, which opens the profile in the service's app or its site
        LoadProfileAction(this, view.findViewById(R.id.profileImage))()
        headerText?.setOnClickListener(InstagramOpenClickListener(this))
    }

    /** The stories of this page, once the host has them. */
    private fun stories(): List<ReelItem> = viewModel.uiState.value?.storiesByUser?.get(userId).orEmpty()

    private fun story() = stories()[storyIndex]

    fun currentStory() = CurrentStory.of(story())

    fun previewUrl(index: Int) = stories()[index].thumbnail

    fun currentMediaUrl(cache: Boolean): String? = if (cache) null else story().url

    fun storyImageLoader(): ProgressImageLoader =
        storyImageLoader ?: ProgressImageLoader(storyImage, storyProgress, glideManager.getRequestManager())
            .also { storyImageLoader = it }

    fun storyPlayer() = this

    /** The story to play next starts from its beginning. */
    fun selectStory(index: Int) {
        storyIndex = index
        mediaItemIndex = 0
        playbackPosition = 0L
    }

    /** Sets up the progress bars for the user's stories. */
    suspend fun loadStories(isForSinglePlayer: Boolean) {
        runPbSetup(false)
    }

    /** Plays the stories once the bars are set up and this page is on show. */
    suspend fun refreshStories() {
        awaitPbSetup()
        if (isShown()) onShown()
    }

    suspend fun showStories() {
        refreshStories()
    }

    private fun isShown() = (parentFragment as? TrayFashionPlayerHost)?.currentPosition == userPosition

    /**
     * The host shows this page: with the user's stories there, the story block starts (the
     * loading-complete signal, then the ad, then the player).
     */
    fun onShown() {
        if (view == null || storyCount <= 0 || !::pbAdapter.isInitialized) return
        viewModel.openedStory.remove(userId)?.let { storyIndex = it }
        storyViewModel().loadingComplete.value = true
        InitStoryBlockCoroutine(this).invokeSuspend()
        storyViewModel().storyIndex.value = userPosition
    }

    /** The host leaves this page: playback stops. */
    fun onHidden() {
        stopPlayback()
    }

    fun hideLoader() {
        loadingBar?.visibility = View.GONE
    }

    /** The ad has passed: the story at the current index plays. */
    fun startPlayer(bundle: Bundle?) {
        hideLoader()
        playStory(forwardScroll = true, false)
    }

    /** Plays the story at the current index ([forwardScroll] true when moving on from the last one). */
    fun playStory(forwardScroll: Boolean, isRestart: Boolean) {
        if (view == null) return
        resetPlayer()
        isPaused = false
        isImageShown = false
        isPlaybackStarted = false
        binding?.txt?.visibility = View.GONE
        binding?.storySceleton?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        pbAdapter.setnullpb(storyIndex)
        viewModel.currentStory = stories().getOrNull(storyIndex)?.allinone
        // The mentions button shows on a story that mentions users
        mentionsButton?.visibility = if (viewModel.currentStory?.reelMentions != null) View.VISIBLE else View.GONE
        showStickers(viewModel.currentStory)
        LoadStoryCallback(this).invoke(null)
    }

    // ── The overflow menu (MenuSetupClickListener): pause or play, loop, mute ──
    @JvmField var isPaused = false
    // A day of downloaded stories: its user's profile is not offered
    @JvmField var menuRestricted = false
    private var popupMenu: PopupMenu? = null

    fun getPopupMenu(): PopupMenu = popupMenu ?: PopupMenu(requireContext(), requireView().findViewById(R.id.menuButton)).also {
        it.inflate(R.menu.story_player_menu)
        it.setOnMenuItemClickListener(::onMenuItemClick)
        it.setOnDismissListener(MenuDismissListener(this))
        menuRestricted = !showUserHeader
        popupMenu = it
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.playerPause -> {
                isPaused = !isPaused
                if (isPaused) {
                    PlayerCache.exoPlayer?.pause()
                    pbAdapter.cancelJob("paused")
                } else MenuItemClickAction(this)()
            }
            R.id.playerOpenProfile -> InstagramOpenClickListener(this).onClick(view)
            R.id.playerDownloads -> viewModel.openAllMedia.value = true
            R.id.playerLoop -> {
                viewModel.autoPlay = !viewModel.autoPlay
                PlayerCache.exoPlayer?.repeatMode = if (viewModel.autoPlay) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            }
            R.id.playerMute -> PlayerCache.exoPlayer?.let { it.volume = if (it.volume == 0f) 1f else 0f }
            R.id.playerRestart -> {
                refreshPlayer(this)
                playStory(forwardScroll = true, false)
            }
        }
        return true
    }

    /** The paused story goes on: a video with its bar, a picture's bar from where it stood. */
    fun handleBothMediaResume() {
        if (currentStory().isVideo) {
            PlayerCache.exoPlayer?.play()
            pbAdapter.startvideopbupdate(storyIndex, -5)
        } else startProgress(1)
    }

    /** Fills the bars before the current story and empties those after it. */
    fun refreshStoryUi() {
        for (i in 0 until storyCount) {
            if (i < storyIndex) pbAdapter.setfullpb(i) else if (i > storyIndex) pbAdapter.setnullpb(i)
        }
    }

    /**
     * The image on show starts its bar ([resume] nonzero: goes on from where it stood); when the bar
     * is full the next story plays, or the same one again with the menu's loop on.
     */
    fun startProgress(resume: Int = 0) {
        pbAdapter.startimagepbupdate(storyIndex, resume)
        val index = storyIndex
        Pb_listAdapter.job.invokeOnCompletion {
            if (it?.message == "Image Preview Completed" && index == storyIndex)
                lifecycleScope.launch { if (viewModel.autoPlay) playStory(forwardScroll = true, false) else nextStory() }
        }
    }

    fun runWhenReady(action: () -> Unit) = action()

    fun updateProgress(index: Int, progress: Int) {
        pbAdapter.holdermap[index]?.pb?.progress = progress
    }

    fun withPlayerReady(action: () -> Unit) = action()

    fun nextStory() {
        if (storyIndex < storyCount - 1) {
            storyIndex++
            playStory(forwardScroll = true, false)
        } else {
            loadNextUser(userPosition == viewModel.pages)
        }
    }

    private fun previousStory() {
        if (storyIndex > 0) storyIndex--
        playStory(forwardScroll = false, false)
    }

    /** After the user's last story: the next user's page, or the end of the player on the last. */
    fun loadNextUser(last: Boolean) {
        stopPlayback()
        val host = parentFragment as? TrayFashionPlayerHost ?: return
        if (last) host.finishStories() else host.viewPager?.currentItem = userPosition + 1
    }

    /**
     * A tap on the right third plays the next story, elsewhere the one before; a long press on a
     * picture opens it zoomed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (isImageShown && event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout()) {
                stopPlayback()
                findNavController().navigate(R.id.action_storyTrayHost_to_zoomImageStory, Bundle().apply { putString("url", story().url) })
            } else if (event.x > view.width / 3f) nextStory() else previousStory()
            view.performClick()
        }
        return true
    }

    /** Releases the shared video player and the progress of the story on show. */
    fun resetPlayer() {
        try {
            prepareJob.cancel()
        } catch (e: UninitializedPropertyAccessException) {
        }
        if (::pbAdapter.isInitialized) pbAdapter.cancelJob("reset")
        PlayerCache.exoPlayer?.let {
            playerListener?.let { listener -> it.removeListener(listener) }
            it.stop()
        }
        isReady = false
    }

    fun stopPlayback() {
        resetPlayer()
        PlayerCache.exoPlayer?.pause()
    }

    /** Loads the user's stories again after a failure. */
    fun reloadStories(bundle: Bundle?, restart: Boolean) {
        retryCount++
        playButton?.visibility = View.GONE
        playStory(forwardScroll = false, restart)
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storyImageLoader?.clear()
        storyImageLoader = null
        binding = null
        progressBar = null
    }

    /** Firebase Analytics as the player logs to it: events without parameters. */
    class PlayerAnalytics(private val context: android.content.Context) {
        fun logEvent(name: String) = FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    companion object {
        const val ARG_POSITION = "position"
        const val ARG_USER = "userId"

        fun newInstance(position: Int, userId: Long) = TrayFashionSingleUserPlayer().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putLong(ARG_USER, userId)
            }
        }

        /** The tray view model asked for a reload: the page starts its stories again. */
        @JvmStatic
        fun refreshPlayer(player: TrayFashionSingleUserPlayer) {
            player.stopPlayback()
            player.storyIndex = 0
            player.playbackPosition = 0L
        }
    }
}
