package com.app.instastorytale.framework.presentation.ui.main.UserProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.interactors.getProfileLinkStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.ui.userprofile.SearchUserNetworkResource
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * State of the user search that leads to a profile picture: the query typed, the state of the last
 * search and the users it found.
 */
class UserProfileScreenViewModel(
    @JvmField val repository: volleyInstagramApiService,
    private val sharedFunctionsProvider: SharedFunctionsProvider,
    private val profileLinkStatus: getProfileLinkStatus
) : ViewModel() {

    // HD profile picture links found so far, by user
    val profilePicCache = HashMap<String?, String>()

    /**
     * A user's HD profile picture link: the stored one while it still answers (PROFILE-3), else a
     * new one from the service, which is stored; null when the service has none.
     */
    suspend fun getProfilePicUrl(userId: String): String? {
        val dao = sharedFunctionsProvider.storyDao
        dao.getIgProfileUrlByUsername(userId)?.let { stored ->
            if (!profileLinkStatus(stored)) return stored.hdurl
        }
        if (!sharedFunctionsProvider.fetchuserprofilepic(userId, false).first()) return null
        return dao.getIgProfileUrlByUsername(userId)?.hdurl
    }

    var searchQuery: String = ""

    private val _searchState = MutableLiveData<DataState<List<Instagram_User_Model>>>()
    val searchState: LiveData<DataState<List<Instagram_User_Model>>> = _searchState

    @JvmField
    val searchResults = MutableLiveData<List<Instagram_User_Model>>()

    private var searchJob: Job? = null

    fun searchUser(query: String) {
        searchJob?.cancel()
        searchJob = SearchUserNetworkResource(this, query).result.onEach {
            @Suppress("UNCHECKED_CAST")
            _searchState.value = it as DataState<List<Instagram_User_Model>>

        }.launchIn(viewModelScope)
    }
}
