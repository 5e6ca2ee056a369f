package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.stories.preview.state.SingleUserStoryPreviewStateEvents
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository.SingleUserStoryPreviewRepositoryImpl
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state.SingleUserStoryPreviewViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * One user's stories for the preview grid: the load states of the service's answer, the stories
 * shown, and the selection menu's signals.
 */
class SingleUserStoryPreviewViewModel(
    val fetchStoryUseCase: SingleUserStoryPreviewRepositoryImpl,
    private val preferences: SharedPrefRepository
) : ViewModel() {

    // Set from the screen's arguments before the first load
    @JvmField var storyId = 0L
    var searchMode: Boolean? = null
    var position: Int? = null
    var tray: livedatafortray? = null
    val userId: Long get() = storyId
    var mediaMap: HashMap<Int, Long>? = null

    // Loading, messages and each loaded page
    val viewState = MutableLiveData<DataState<SingleUserStoryPreviewViewState>>()
    // The stories on screen
    @JvmField val storyStateMutable = MutableLiveData<SingleUserStoryPreviewViewState>()
    @JvmField val storyState: LiveData<SingleUserStoryPreviewViewState> = storyStateMutable

    // The selection menu: shown while stories are selected; download and reset signals
    @JvmField val selectAllLive = MutableLiveData(false)
    @JvmField val downloadLive = MutableLiveData(false)
    @JvmField val hideMenuLive = MutableLiveData(false)
    @JvmField val selectionList = Selection()
    val downloadingState: MutableLiveData<Boolean> get() = selectAllLive

    // The long-press hint, shown until it has been seen once
    @JvmField val multiselectEnabled = MultiSelectTip(preferences)
    val showSheet: MultiSelectTip get() = multiselectEnabled

    private var started = false

    /** Loads the user's stories once per screen. */
    fun initData() {
        if (started) return
        started = true
        viewModelScope.launch { loadInitialData() }
    }

    fun sendEvent(event: SingleUserStoryPreviewStateEvents) {
        viewModelScope.launch { fetchReels(event) }
    }

    fun liveDataForTray(): livedatafortray? = tray

    /** The user whose stories are to be fetched, by the position the screen was opened at. */
    fun absentMediaMapper(searchMode: Boolean, tray: livedatafortray?): HashMap<Int, Long> =
        hashMapOf((position ?: 0) to (tray?.userpk ?: storyId))

    /** How many stories are selected. */
    companion object {
        // Signalled by the media menu's Play after a story it downloaded (as the highlights' one)
        val downloadCompletedPlaybackListener = Channel<Boolean>()
    }

    class Selection {
        var count = 0
    }

    /** Whether the long-press hint is still to show; set false once it has been seen. */
    class MultiSelectTip(private val preferences: SharedPrefRepository) {
        fun isActive() = preferences.shouldShowMultiSelectTip()

        var value: Boolean
            get() = isActive()
            set(value) = preferences.setShouldShowMultiSelectTip(value)
    }
}
