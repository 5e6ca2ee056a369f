package app.ui.followinglist.state

import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model

/** What the following list shows: the users the last search found. */
data class UserSearchState(@JvmField val users: List<Instagram_User_Model>?)
