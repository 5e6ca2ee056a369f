package com.app.instastorytale.business.domain.Models.FollowingModel

import java.io.Serializable

/** An account found by a user search or in the following list. */
data class Instagram_User_Model(
    @JvmField val id: Long,
    @JvmField val username: String,
    @JvmField val fullName: String,
    @JvmField val profilePicUrl: String,
    @JvmField val isPrivate: Boolean,
    @JvmField val isFollowing: Boolean
) : Serializable
