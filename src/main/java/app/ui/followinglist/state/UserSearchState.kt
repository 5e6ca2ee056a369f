package app.ui.followinglist.state

import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model

/** The accounts found by a following-list search. */
data class UserSearchState(@JvmField var users: List<Instagram_User_Model>? = null)
