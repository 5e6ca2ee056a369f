package app.presentation.followinglist.search

import app.ui.followinglist.state.UserSearchState
import com.app.instastorytale.business.domain.DataState.DataState
import kotlinx.coroutines.flow.Flow

/** Searches the service's users for the following list. */
interface FollowingSearchRepository {
    suspend fun searchUsers(query: String): Flow<DataState<UserSearchState>>
}
