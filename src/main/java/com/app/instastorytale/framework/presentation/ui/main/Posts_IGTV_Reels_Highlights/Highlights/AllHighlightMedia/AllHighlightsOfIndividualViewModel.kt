/*
 * Loads one user's highlight list and hands it to the screen as LiveData, alongside a set of flags
 * for multi-select, delete and download. initData picks the source. If the saved state already
 * holds a "hid", it first asks GetAllIndividualHighlightList for stored data and fetches from the
 * repository by that id only when none comes back. Otherwise it records userid as "hid" and
 * fetches by userid. Every result lands in allHighlightsDataState, so callers observe that rather
 * than awaiting initData.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.interactors.HighlightMediaContent.GetAllIndividualHighlightList
import app.framework.context.ContextDependentMethods
import app.highlights.media.repository.AllHighlightsRepository
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AllHighlightsOfIndividualViewModel
@Inject
constructor(
        private val allHighlightsRepository: AllHighlightsRepository,
        private val contextDependentMethods: ContextDependentMethods,
        private val getAllIndividualHighlightList: GetAllIndividualHighlightList,
        val preferences: SharedPrefRepository,
        private val savedStateHandle: SavedStateHandle
) : ViewModel(){

    val multiclear : MutableLiveData<Boolean> = MutableLiveData(false)
    val multideleteclear : MutableLiveData<Boolean> = MutableLiveData(false)
    val mutilienabled : MutableLiveData<Boolean> = MutableLiveData(false)
    // Starts at -1 rather than null, so the first observer already receives a number.
    val multiselected : MutableLiveData <Int?>  = MutableLiveData(-1)
    val multistartdelete : MutableLiveData <Boolean?>  = MutableLiveData(false)
    val multistartdownload : MutableLiveData <Boolean?>  = MutableLiveData(false)

    val mutableViewState: MutableLiveData<AllHighlightsViewState> =
        MutableLiveData()

    // This is the same object as mutableViewState, seen through the read-only type; other code can
    // still write through the public mutable field.
    val viewState: LiveData<AllHighlightsViewState> = mutableViewState

    private val _allHighlightsDataState: MutableLiveData<DataState<AllHighlightsViewState>> =
        MutableLiveData()

    // Read-only side of the backing field. Both branches of initData post here, whether with
    // wrapped stored data or with each state the repository flow emits.
    val allHighlightsDataState: LiveData<DataState<AllHighlightsViewState>> = _allHighlightsDataState

    lateinit var username: String
    lateinit var full_name: String
    // When no "hid" is saved, this must be assigned before initData runs, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var userid: String
    lateinit var storyprofileurl: String

    companion object {

        /**
         * Held in the companion object, so every instance of this ViewModel shares one channel.
         * With default capacity it is a rendezvous channel, so send suspends until a receiver
         * takes the value.
         */
        val downloadCompletedPlaybackListener = Channel<Boolean>()

    }

    fun initData(){
        viewModelScope.launch {
            // A saved highlight id means the list was loaded before; otherwise fetch it for the user.
            val hid = savedStateHandle.get<String>("hid")
            hid?.let {
                // The interactor is called with no argument, and only whether its data is null
                // decides between reusing it and fetching.
                val data = getAllIndividualHighlightList.invoke().data
                if (data != null) {
                    _allHighlightsDataState.value =
                        DataState.data(
                            AllHighlightsViewState(
                                data
                            ))
                } else {
                    // Fetches by the saved id, not userid, so this path never reads the lateinit
                    // field.
                    allHighlightsRepository.fetchAllHighlights(it).onEach { state ->
                        _allHighlightsDataState.value = state
                    }.launchIn(viewModelScope)
                }
            } ?: kotlin.run {
                // Saving the id before fetching means a repeat call, including one after the
                // process is recreated with this saved state, takes the branch above, which
                // fetches again only when nothing was stored.
                savedStateHandle.set("hid",userid)
                // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
                allHighlightsRepository.fetchAllHighlights(userid).onEach {
                    _allHighlightsDataState.value = it
                }.launchIn(viewModelScope)
            }
        }
    }

}
