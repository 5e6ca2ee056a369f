package com.app.instastorytale.RoomComponents

import java.io.Serializable

/** Room row of table dbentity10: a user of the stories tray, in tray order. */
data class livedatafortray(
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
) : Serializable {
    // Not a column: whether the user's stories were opened in this session (read by the tray adapters)
    var isOpened: Boolean = false
    // Not a column: whether opening this user from a search keeps it among the recent searches
    var saveToRecent: Boolean = true

}

