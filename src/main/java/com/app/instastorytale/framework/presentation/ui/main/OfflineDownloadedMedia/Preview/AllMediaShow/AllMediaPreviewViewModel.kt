/*
 * Turns preview screen events into repository flows and republishes each DataState they emit
 * through allMediaShowDataState. A single loadJob holds the running collection, so a new load
 * cancels the last and only the latest feeds observers. epochmode must be set before an event is
 * sent, because it is read when the flow is chosen.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import app.framework.context.ContextDependentMethods
import app.talrezo.repository.OfflineStoryRepository
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowStateEvents
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowViewState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AllMediaPreviewViewModel(
    private val allMediaShowRepository: OfflineStoryRepository,
    val preferences: SharedPrefRepository,
    private val contextDependentMethods: ContextDependentMethods
) : ViewModel(){

    /**
     * Read only when GetAllMedia or GetUserwise is handled, so changing it affects the next load
     * and not one already running.
     */
    var  epochmode=false

       /**
        * Built with an initial value, so each observer receives false at once when it starts
        * observing.
        */
       val multistartdownload=MutableLiveData(false)
     val  clearSelected=MutableLiveData(false)
    val  selectionMode=MutableLiveData(false)
    val  actionStatus=MutableLiveData(-1)
    val  deleteSelected=MutableLiveData(false)
    val reloadPending=MutableLiveData(false)

    /**
     * Created without a value, so viewState observers receive nothing until something assigns it.
     */
    val mutableViewState= MutableLiveData<AllMediShowViewState>()

    val viewState: LiveData<AllMediShowViewState>
        get() = mutableViewState

    private val _allMediaShowDataState= MutableLiveData<DataState<AllMediShowViewState>>()

    val allMediaShowDataState: LiveData<DataState<AllMediShowViewState>>
        get() = _allMediaShowDataState

    private var loadJob: Job? = null

    // Loads the media for the given event and publishes each data state.
    fun setAllMediaShowStateEvents(allMediaShowStateEvents: AllMediShowStateEvents){

        // The else branch returns before loadJob is touched, so an event with no matching case
        // leaves the current load running.
        val flow=when (allMediaShowStateEvents){
            is AllMediShowStateEvents.GetAllMedia->{

                allMediaShowRepository.loadAllMedia(epochmode)
            }
            is AllMediShowStateEvents.GetMediaUserwise->{

                allMediaShowRepository.loadUserwiseMedia(epochmode)
            }
            is AllMediShowStateEvents.GetOfflineStories->{
                // Offline stories take no epochmode argument, unlike the other two loads.
                allMediaShowRepository.loadOfflineStories()
            }
            else -> return

        }
        // Each call starts another collector in viewModelScope. The earlier collector is
        // cancelled here so only the latest load publishes.
        loadJob?.cancel()
        loadJob = flow.onEach {
            // Assigning value needs the main thread; viewModelScope dispatches on
            // Dispatchers.Main.immediate, which keeps this valid.
            _allMediaShowDataState.value=it
        }
            .launchIn(viewModelScope)
    }


}
