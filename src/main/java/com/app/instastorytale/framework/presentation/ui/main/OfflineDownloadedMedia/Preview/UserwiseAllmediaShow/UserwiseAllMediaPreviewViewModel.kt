package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.interactors.getDateFromEpochSeconds
import app.framework.context.ContextDependentMethods.ContextDependentMethods
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.repository.UserwiseAllMediaShowRepository
import app.offline.userwise.state.UserwiseAllMediaShowStateEvents
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserwiseAllMediaPreviewViewModel(
    private val userwiseAllMediaShowRepository: UserwiseAllMediaShowRepository,
    private val sharedPrefRepository: SharedPrefRepository,
    private val contextDependentMethods: ContextDependentMethods,
    val getDateFromEpochSeconds : getDateFromEpochSeconds

): ViewModel(){


    /**
     * Read only when a load starts. Set it before sending LoadCustomModelForAdapterAutoList.
     */
    var epochmode = false


    val multiclear = MutableLiveData(false)
    val multideleteclear = MutableLiveData(false)
    val mutilienabled = MutableLiveData(false)
    /**
     * Starts at -1 before any selection is posted.
     */
    val multiselected = MutableLiveData(-1)
    val multistartdelete = MutableLiveData(false)
    val multistartdownload = MutableLiveData(false)

    private val _userwiseallMediaShowViewState: MutableLiveData<UserwiseAllMediaShowViewState> = MutableLiveData()

    val userwiseallMediaShowViewState: LiveData<UserwiseAllMediaShowViewState> = _userwiseallMediaShowViewState

    private val _userwiseallMediaShowDataState: MutableLiveData<DataState<UserwiseAllMediaShowViewState>> = MutableLiveData()

    /**
     * Read-only view for observers. Only this class posts to the backing field.
     */
    val userwiseallMediaShowDataState: LiveData<DataState<UserwiseAllMediaShowViewState>> = _userwiseallMediaShowDataState

    fun setUserwiseAllMediaShowStateEvents(
        userwiseallMediaShowStateEvents: UserwiseAllMediaShowStateEvents
    ) {
        when(userwiseallMediaShowStateEvents){
            is UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList ->{

                // Each event starts a separate collection in viewModelScope, which is cancelled
                // only when this ViewModel is cleared. epochmode is read once here, so changing it
                // later affects only the next load.
                userwiseAllMediaShowRepository.loadMedia(epochmode, userwiseallMediaShowStateEvents.path, userwiseallMediaShowStateEvents.offlineStoriesMode).onEach {
                    // Assigning value needs the main thread. This works because viewModelScope
                    // runs the collector on the main dispatcher.
                    _userwiseallMediaShowDataState.value = it
                }.launchIn(viewModelScope)

            }

        }
    }

}
