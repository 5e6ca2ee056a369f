/*
 * Keeps the stories tray screen's state and loads the tray through the stories tray repository.
 * Creating the view model fires a first fetch at once. Each fetch event is recorded in
 * _storiesTrayStateEvents, and every DataState the repository's flow emits is pushed to
 * storiesTrayDataState for observers. The connection and retry flags and the profile URL are plain
 * mutable fields that outside code sets and reads.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository.StoriesTrayRepository
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayStateEvents
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoriesTrayViewModel
@Inject
constructor(
    private val repository: MainRepository,
    private val storiesTrayRepository: StoriesTrayRepository,
    private val sharedPrefRepository: SharedPrefRepository
) : ViewModel() {

    // Reading this before anything assigns it throws UninitializedPropertyAccessException.
    lateinit var storyprofileurl: String
    // @JvmField exposes these flags to Java callers as bare public fields, with no getters or
    // setters.
    @JvmField var isConnected = true
    @JvmField
    var shouldRetryAfterReconnection = false
    // Starts as true so the map is updated after the first fetch.
    @JvmField
    var updateUserStoryIdMap = true
//-----------------------------------------------State Events---------------------------------------

    private val _storiesTrayDataState = MutableLiveData<DataState<StoriesTrayViewState>>()
    @JvmField
    val storiesTrayDataState: LiveData<DataState<StoriesTrayViewState>> = _storiesTrayDataState

    // Holds the last event passed to handleStoriesTrayStateEvents.
    val _storiesTrayStateEvents = MutableLiveData<StoriesTrayStateEvents>()

    @JvmField val _storiesTrayViewState = MutableLiveData<StoriesTrayViewState?>()

    @JvmField
    val storiesTrayViewState: LiveData<StoriesTrayViewState?> = _storiesTrayViewState

    /**
     * Requests the stories tray as soon as the view model is created.
     */
    init {
        // The first fetch passes false for both flags of FetchStoriesTray.
        handleStoriesTrayStateEvents(StoriesTrayStateEvents.FetchStoriesTray(false, false))
    }

    /**
     * Records the event and publishes every data state of the stories tray to storiesTrayDataState.
     */
    fun handleStoriesTrayStateEvents(stateEvents: StoriesTrayStateEvents) {
        // Assigning value directly means this method must be called on the main thread.
        _storiesTrayStateEvents.value = stateEvents
        viewModelScope.launch {
            // Only FetchStoriesTray carries the two flags the repository call needs.
            val fetchEvent = stateEvents as StoriesTrayStateEvents.FetchStoriesTray
            // Each call starts a new flow collection in viewModelScope, and that collection ends
            // when the view model is cleared.
            storiesTrayRepository.getStoriesTrayDataFromDb(
                fetchEvent.updateFromNetwork,
                fetchEvent.refreshedByGesture
            )
                .onEach { dataState ->
                    _storiesTrayDataState.value = dataState
                }.launchIn(viewModelScope)
        }
    }
}
