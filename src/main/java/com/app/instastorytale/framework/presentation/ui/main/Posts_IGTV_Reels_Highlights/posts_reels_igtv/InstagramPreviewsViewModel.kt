package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.dialog.Event
import app.posts.preview.callback.state.PostPreviewViewState
import app.posts.preview.repository.PostPreviewRepository
import app.posts.preview.state.PostPreviewStateEvents
import app.reels.preview.state.PreviewsResult
import app.reels.preview.state.ReelsPreviewStateEvents
import app.reels.repository.ReelsRepository
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.domain.Models.HighlightedReels.HighlightReel
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The state of the posts/reels/highlights host of one user, shared by the host and its pages
 * through the tab_layout back stack entry.
 */
class InstagramPreviewsViewModel(
    private val postPreviewRepository: PostPreviewRepository,
    private val apiService: volleyInstagramApiService,
    @JvmField val preferences: SharedPrefRepository,
    val reelsRepository: ReelsRepository
) : ViewModel() {

    @JvmField val selectAllEvent = MutableLiveData(-1)
    @JvmField val downloadSelectedEvent = MutableLiveData(false)
    @JvmField val clearSelectionEvent = MutableLiveData(false)
    @JvmField val multiSelectMode = MutableLiveData(false)

    @JvmField val mutableViewState = MutableLiveData<PostPreviewViewState>()
    @JvmField val viewState: LiveData<PostPreviewViewState> = mutableViewState
    @JvmField val postsDataState = MutableLiveData<DataState<PostPreviewViewState>>()
    @JvmField val highlightReels = MutableLiveData<List<HighlightReel>>()

    /** The reels tab's own download and clear requests (select all is selectAllEvent with code 2). */
    @JvmField val downloadRequested = MutableLiveData(false)
    @JvmField val selectionCancelRequested = MutableLiveData(false)

    /** The reels tab: each load's state, and the reels loaded so far with their paging. */
    @JvmField val reelsPreviewState = MutableLiveData<DataState<PreviewsResult>?>()
    @JvmField val previewsResult = MutableLiveData<PreviewsResult?>()

    /**
     * The user-posts pager: a page for each post (by index) and where it stands; the items' pages
     * of each post (by the post's index); the item on show and the link its play button opens;
     * whether a post page shows its options.
     */
    val fragments = HashMap<Int, Fragment>()
    val pageItems = ArrayList<viewanddownloadviewpagermodel>()
    var currentPage = 0
    val fragmentLists = HashMap<Int, MutableList<Fragment>?>()
    @JvmField val selectedMediaLink = MutableLiveData<String>()
    @JvmField val optionsVisible = MutableLiveData(false)

    /** The item a preview page shows, as it comes on screen. */
    fun getf(model: viewanddownloadviewpagermodel) {
        pageItems.remove(model)
        pageItems.add(model)
    }

    fun setOptionsVisible(visible: Boolean) {
        optionsVisible.value = visible
    }

    /** The full-screen translation: whether the device is online, and the text typed last. */
    @JvmField var networkAvailable = true
    @JvmField val queryText = MutableLiveData<String>()

    var userId: String? = null
    var username: String? = null
    var fullName: String? = null

    fun getThemeMode(): Int = preferences.getThemeMode()

    fun getSubDir(): String? = fullName

    fun getSubInnerDir(): String? = username

    /** The id of the user whose posts and reels are shown. */
    fun accountId(): String? = userId

    /** The reels result shown now (a new one before the first page). */
    fun getCurrentResult(): PreviewsResult = previewsResult.value ?: PreviewsResult().also { previewsResult.value = it }

    fun copyPreviewsResult(): PreviewsResult = getCurrentResult().copy()

    /**
     * Looks the user up by name (the feed pages after the first are read by user id), then loads
     * the first page of posts and the highlight covers.
     */
    fun openUser(name: String) {
        viewModelScope.launch {
            val url = "https://www.instagram.com/web/search/topsearch/?context=blended&query=$name&rank_token=0.4502558247907513&include_reel=true"
            val result = apiService.searchUserByQueryForMedia(url)
            val user = (result as? InstagramApiResult.ApiSuccess)?.data?.firstOrNull { it.username == name }
            if (user == null) {
                postsDataState.value = DataState(message = Event(if (result is InstagramApiResult.ApiSuccess) "User not found" else "LOGIN_REQUIRED"))
                return@launch
            }
            userId = user.id.toString()
            username = user.username
            fullName = user.fullName
            mutableViewState.value = PostPreviewViewState()
            sendPostEvent(PostPreviewStateEvents.FetchPosts(null))
            reelsPreviewState.value = null
            previewsResult.value = null
            // The reels call names the signed-in user too
            if (InstagramAuthSessionManager.userId != null) sendReelsEvent(ReelsPreviewStateEvents.FetchReels)
            val covers = apiService.getHighlightPreviews("https://i.instagram.com/api/v1/users/web_profile_info/?username=$name")
            highlightReels.value = (covers as? InstagramApiResult.ApiSuccess)?.data?.highlightReels ?: emptyList()
        }
    }

    fun sendPostEvent(event: PostPreviewStateEvents) {
        if (event is PostPreviewStateEvents.FetchPosts) {
            val loaded = if (event.nextId == null) emptyList() else viewState.value?.posts ?: emptyList()
            postPreviewRepository.fetchPosts(username, event.nextId, loaded, userId)
                .onEach { postsDataState.value = it }
                .launchIn(viewModelScope)
        }
    }

    fun sendReelsEvent(event: ReelsPreviewStateEvents) {
        ReelsPreviewEventsCollector(event, this).collectEvent()
    }
}
