/*
 * Runs the following-list search and holds two streams for the screen: dataState gets every
 * DataState that the repository's flow emits for the current query, while viewState holds the
 * users shown and is set directly by updateUserList.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.presentation.followinglist.search.FollowingSearchRepository
import app.ui.followinglist.state.UserSearchState
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The following list's search: the state of the last search and the users shown. */
class FollowingListScreenViewModel(private val repository: FollowingSearchRepository) : ViewModel() {

    private val _dataState = MutableLiveData<DataState<UserSearchState>>()
    val dataState: LiveData<DataState<UserSearchState>> = _dataState

    @JvmField
    val viewState = MutableLiveData<UserSearchState>()

    fun updateUserList(list: List<Instagram_User_Model>) {
        // Uses .value, so it must be called on the main thread; each call replaces the whole list.
        viewState.value = UserSearchState(list)
    }

    private var searchJob: Job? = null

    fun searchUsers(query: String) {
        // Cancelling the earlier collection first keeps a slower, older query from overwriting the
        // newer query's states.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.searchUsers(query).collect { _dataState.value = it }
        }
    }
}
