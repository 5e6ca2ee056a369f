package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import android.os.Build
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.dialog.Event
import app.interactors.EpochDateFormatter
import app.offline.media.OfflineStorageService
import app.stub.ReelItem
import app.ui.stories.tray.state.StoryTrayUiState
import app.ui.stories.tray.state.TrayFashionHostStateEvents
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.interactors.storiesTray.GetCachedStoriesTrayList
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManager
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.state.TrayFashionHostViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.AbstractMap

/** A user of the tray and the page it has in the player. */
data class TrayItem(val userId: Long, val position: Int, val tray: livedatafortray)

/** A page of the player: a tray user, or a day of one user's downloaded stories. */
class TrayPage(val userId: Long, val title: String, val date: String?, val offline: Boolean) {
    fun storyDate() = date
}

/** A user's stories as fetched, or why there are none. */
class MediaResult(val data: List<ReelItem>?, val error: String?)

/**
 * The tray player's state, shared by the host and its pages (stored in the storyTrayHost entry of
 * the back stack): the pages, the stories fetched for them, and the flags the screens observe.
 */
class TrayFashionPlayerHostViewModel(
    val trayRepository: GetCachedStoriesTrayList,
    private val apiService: volleyInstagramApiService,
    private val mainRepository: MainRepository,
    private val torlaTroCacheManager: TorlaTroCacheManager,
    private val offlineStorageService: OfflineStorageService,
    private val dateFormatter: EpochDateFormatter,
    val prefs: SharedPrefRepository
) : ViewModel() {

    val cachedStoriesTrayList get() = trayRepository

    // ── Pages ──────────────────────────────────────────────────────────
    @JvmField val playersByPosition = LinkedHashMap<Int, TrayPage>()
    val players get() = playersByPosition
    val pages get() = players.size - 1
    var previousIndex = 0
    var currentPagePosition = 0
    var username = ""
    var fullName = ""
    private var trays: List<livedatafortray> = emptyList()

    fun getCachedTrays(): List<livedatafortray> = trays

    /** The tray user shown now. */
    fun currentTrayItem(): TrayItem {
        val tray = trays[currentPagePosition]
        return TrayItem(tray.userpk, currentPagePosition, tray)
    }

    /** Adds a tray user's page. */
    fun addTrayPage(position: Int, tray: livedatafortray) {
        players[position] = TrayPage(tray.userpk, tray.username, null, false)
        if (position == 0) trays = emptyList()
        trays = trays + tray
    }

    // ── What the screens observe ───────────────────────────────────────
    val positionLiveData = MutableLiveData<Int>()
    @JvmField val pagePosition = MutableLiveData<Int>()
    @JvmField val overlayState = MutableLiveData(true)
    @JvmField val openAllMedia = MutableLiveData(false)
    @JvmField val noStoriesFound = MutableLiveData(false)
    @JvmField val reloadFlag = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val userLive: LiveData<Boolean> get() = loading
    val dataState = MutableLiveData<DataState<StoryTrayUiState>>()
    // The page shown, once its player may start, and the signal that its stories are ready
    val storyIndex = MutableLiveData<Int>()
    val loadingComplete = MutableLiveData(false)
    var loadingStory = false
    // The story on show, with what it carries (its music)
    @JvmField var currentStory: allinone? = null
    // The overflow menu's loop: the story on show plays again instead of the next (a video repeats)
    @JvmField var autoPlay = false
    val isRepeatEnabled get() = autoPlay
    // Nothing limits the menu's options: its last item shows
    @JvmField var optionsLimited = false

    private val mutableUiState = MutableLiveData(TrayFashionHostViewState())
    val uiState: LiveData<TrayFashionHostViewState> get() = mutableUiState
    @JvmField val trayState: LiveData<TrayFashionHostViewState> = mutableUiState
    val trayLive get() = uiState
    val storiesLive get() = uiState

    fun currentState(): TrayFashionHostViewState = mutableUiState.value!!

    fun setUiState(state: TrayFashionHostViewState) {
        if (Looper.myLooper() == Looper.getMainLooper()) mutableUiState.value = state else mutableUiState.postValue(state)
    }

    fun setMediaState(newState: DataState<StoryTrayUiState>) = dataState.postValue(newState)

    fun setLoading(value: Boolean) = loading.postValue(value)

    /** The pages still to fetch: their users by page. */
    fun userIdMap(): Map<Int, Long> = currentState().storiesByPosition.mapValues { it.value.userId }

    /** The page transformation of the pager (the story effect, or the offline one for downloads). */
    fun transformation(): String = pageTransformation ?: prefs.getStoryAnimation()

    /** The pages are set up: their stories can be fetched. */
    fun startStories() {
        setLoading(true)
        dataState.value = DataState.data(StoryTrayUiState(true))
    }

    // ── Fetching the pages' stories, nearest to the shown page first ───
    private val fetching = Mutex()

    fun sendEvent(event: TrayFashionHostStateEvents) {
        if (event is TrayFashionHostStateEvents.TrayNearestUserEvent) {
            currentPagePosition = event.currentPosition
            viewModelScope.launch { fetchPending(event) }
        }
    }

    /** The stories of a page whose fetch failed are fetched again. */
    fun refetch(position: Int) {
        val page = players[position] ?: return
        if (page.offline || currentState().mediaByUserId.containsKey(page.userId)) return
        val state = currentState()
        state.storiesByPosition[position] = TrayItem(page.userId, position, trays[position])
        setUiState(state)
        fetchNearest()
    }

    /** The shown page changed: what is still to fetch goes on from there. */
    fun fetchNearest() = sendEvent(TrayFashionHostStateEvents.TrayNearestUserEvent(currentPagePosition, false))

    private suspend fun fetchPending(event: TrayFashionHostStateEvents) {
        if (!fetching.tryLock()) return
        try {
            while (true) {
                val pending = currentState().storiesByPosition
                val nearest = pending.keys.minByOrNull { Math.abs(it - currentPagePosition) } ?: break
                val userId = pending.getValue(nearest).userId
                FetchStoryMediaTask(this, AbstractMap.SimpleEntry(nearest, userId), event)()
                // A page whose stories could not be fetched offers a retry
                if (!currentState().mediaByUserId.containsKey(userId)) reloadFlag.value = true
            }
        } finally {
            fetching.unlock()
        }
    }

    /**
     * One user's stories from the service. With the live-stories cache on, each story's media is
     * cached too (TorlaTroCacheManager), and a story seen before is read from the cache.
     */
    suspend fun storiesMediaPreviewLoader(searchMode: Boolean, story: TrayItem, map: HashMap<Int, TrayItem>, position: Int): MediaResult {
        val result = apiService.getReelsList(
            "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=${story.userId}",
            hashMapOf(position to story.userId), HashMap(), mainRepository, viewModelScope, story.tray
        )
        if (result !is InstagramApiResult.ApiSuccess) return MediaResult(null, (result as? InstagramApiResult.ApiError)?.errorMessage ?: "LOGIN_REQUIRED")
        // A story already in the cache plays (and shares) from its file; the others are cached
        val stories = result.data[story.userId].orEmpty().map { item ->
            val name = cacheName(item)
            if (torlaTroCacheManager.isStoryExistsInCache(name)) item.copy(url = torlaTroCacheManager.getCachedStoryUri(name))
            else item.also { torlaTroCacheManager.insertStoryInCache(name, it.url) }
        }
        return MediaResult(stories, null)
    }

    // "<media id>##<taken at>##" and the media's extension: the cache reads the time from the name
    private fun cacheName(item: ReelItem) = "${item.mediapk}##${item.reeltime}##" + if (item.mediatype) ".mp4" else ".jpg"

    // ── Downloaded stories of one user ─────────────────────────────────
    /** One page per day of the user's downloaded stories, newest day first; [name] is the story tapped. */
    suspend fun loadUserTrays(name: String) {
        val root = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "" else "/storage/emulated/0/"
        val folder = "IG-Stories/Offline stories/$username/$fullName/"
        val files = offlineStorageService.getAllMediaFilesOfSingleUser(root + "Pictures/" + folder, root + "Movies/" + folder, true)
        val byDay = files.sortedBy { it.timestamp }.groupBy { dateFormatter.formatEpochSeconds(true, it.timestamp) }
        val saved = HashMap<Long, List<ReelItem>>()
        byDay.entries.reversed().forEachIndexed { position, (day, dayFiles) ->
            val pageId = position + 1L
            players[position] = TrayPage(pageId, day, day, true)
            saved[pageId] = dayFiles.map { ReelItem(it.timestamp, pageId, username, fullName, it.isVideo, it.url, it.url, it.timestamp, null, true) }
            dayFiles.indexOfFirst { it.name == name }.takeIf { it > 0 }?.let { openedStory[pageId] = it }
        }
        OfflineStoriesInitializer(this, saved)()
        if (players.isEmpty()) setMediaState(DataState(message = Event("NoStoriesFoundIndb")))
    }

    // The story a page opens at, when not its first (the downloaded story that was tapped)
    val openedStory = HashMap<Long, Int>()

    companion object {
        // The page transformation chosen in the settings' preview, applied by the next player
        @JvmField var pageTransformation: String? = null
        /** Set when a downloaded story is deleted from the player; the per-user list reloads once it sees it. */
        @JvmField var mediaDeleted = false
    }
}
