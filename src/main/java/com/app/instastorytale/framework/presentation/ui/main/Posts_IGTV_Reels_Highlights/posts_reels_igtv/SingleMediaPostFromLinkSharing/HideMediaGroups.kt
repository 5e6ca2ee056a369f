/*
 * Hides all four media group views of the given SingleMediaHome with GONE, so they take no layout
 * space; absent views are skipped.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.view.View

fun hideMediaGroups(home: SingleMediaHome) {
        home.firstMediaGroup?.visibility = View.GONE
        home.secondMediaGroup?.visibility = View.GONE
        home.thirdMediaGroup?.visibility = View.GONE
        home.fourthMediaGroup?.visibility = View.GONE
}
