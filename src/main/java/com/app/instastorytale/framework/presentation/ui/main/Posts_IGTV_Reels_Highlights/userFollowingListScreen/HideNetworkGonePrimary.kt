package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen

import android.view.View

/** Back online: the offline banner goes away. */
suspend fun hideNetworkGonePrimary(screen: followingListScreen) {
    screen.noNetworkLayout?.visibility = View.GONE
}
