/*
 * Keeps the state for a screen that lists one user's downloaded media, exposing selection flags
 * and load results as LiveData. A load event passes epochmode, the event's path and
 * offlineStoriesMode to the repository. Each DataState the repository's flow emits is posted into
 * a private LiveData that observers read through a read-only view.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import app.interactors.EpochDateFormatter
import app.framework.context.ContextDependentMethods
import app.talrezo.preview.show.repository.UserwiseMediaRepository
import app.offline.userwise.state.UserwiseAllMediaShowStateEvents
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserwiseAllMediaPreviewViewModel(
    private val userwiseAllMediaShowRepository: UserwiseMediaRepository,
    val preferences: SharedPrefRepository,
    private val contextDependentMethods: ContextDependentMethods,
    val getDateFromEpochSeconds : EpochDateFormatter

): ViewModel(){


    /**
     * Only used as the first argument to loadMedia; this class never changes it.
     */
    var epochmode = false

    /**
     * Null until the first load; holding it lets the next event cancel the running collection.
     */
    private var loadJob: Job? = null


    /**
     * This class only gives these flags their starting values. selectAll starts at -1, while the
     * others start as false.
     */
    val clearSelected = MutableLiveData(false)
    val resetSelection = MutableLiveData(false)
    val showSelectionMenu = MutableLiveData(false)
    val selectAll = MutableLiveData(-1)
    val deleteSelected = MutableLiveData(false)
    val multistartdownload = MutableLiveData(false)

    /**
     * Public and mutable, so any holder can push a view state; viewState only hides the mutable
     * type.
     */
    val mutableViewState: MutableLiveData<UserwiseAllMediaShowViewState> = MutableLiveData()

    val viewState: LiveData<UserwiseAllMediaShowViewState> = mutableViewState

    private val _userwiseallMediaShowDataState: MutableLiveData<DataState<UserwiseAllMediaShowViewState>> = MutableLiveData()

    val userwiseallMediaShowDataState: LiveData<DataState<UserwiseAllMediaShowViewState>> = _userwiseallMediaShowDataState

    fun setUserwiseAllMediaShowStateEvents(
        userwiseallMediaShowStateEvents: UserwiseAllMediaShowStateEvents
    ) {
        // Only one event type is handled, so any other event does nothing here.
        when(userwiseallMediaShowStateEvents){
            is UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList ->{

                // Each event cancels the previous collection and starts a new one in viewModelScope.
                // epochmode is read once here, so changing it
                // later affects only the next load.
                loadJob?.cancel()
                loadJob = userwiseAllMediaShowRepository.loadMedia(epochmode, userwiseallMediaShowStateEvents.path, userwiseallMediaShowStateEvents.offlineStoriesMode).onEach {
                    // Setting value directly is allowed because viewModelScope collects on the
                    // main dispatcher, where onEach runs.
                    _userwiseallMediaShowDataState.value = it
                }.launchIn(viewModelScope)

            }

        }
    }

}
