package com.app.instastorytale.RoomComponents

import java.io.Serializable

/** Room row of table dbentity28: a user whose stories were searched lately; columns as dbentity10. */
data class recentSearchedStories(
    @JvmField var rankingposition: Int,
    @JvmField val userpk: Long,
    @JvmField val username: String,
    @JvmField val fullname: String,
    @JvmField val userprofileurl: String,
    @JvmField var mediacount: Int,
    @JvmField var latestreeltime: Long,
    @JvmField var seenByUser: Boolean,
    @JvmField val isVerified: Boolean,
    @JvmField val isPrivate: Boolean,
    @JvmField val following: Boolean,
    @JvmField var hasStories: Boolean
) : Serializable
