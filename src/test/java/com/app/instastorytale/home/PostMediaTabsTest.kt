/*
 * Checks that a shared carousel post shows its items as tabbed pages and that a video page's play
 * button opens the general player. Helpers from other test packages do the setup. openShared and
 * currentScreen reach the post screen, the ServiceStubRule field exposes the stub, idleUntil waits
 * for background work, and closeScreens runs after each test.
 */
package com.app.instastorytale.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome
import com.app.instastorytale.menu.closeScreens
import com.app.instastorytale.menu.currentScreen
import com.app.instastorytale.menu.openShared
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each page's play button and the player's arguments are read straight from the post's view model
 * and the navigation host.
 */
@RunWith(RobolectricTestRunner::class)
class PostMediaTabsTest {
    @get:Rule
    val service = ServiceStubRule()

    @After
    fun close() = closeScreens()

    // HOME-4: the post's media swipe as pages with a tab each (its own picture, then its further
    // items); a video page's play button opens it in the general player
    @Test
    fun postMediaSwipeAsTabsAndAVideoPlays() {
        val activity = openShared("https://www.instagram.com/p/ALICE02/")
        val post = activity.currentScreen() as SingleMediaHome
        // Three tabs: the post's own picture, then its two further items.
        idleUntil { post.tabLayout?.tabCount == 3 }
        assertEquals(3, post.tabLayout!!.tabCount)
        // Only the middle item has t set, and it is the page whose play button is pressed below.
        assertEquals(listOf(false, true, false), post.viewModel.mediaList.value!!.map { it.t })

        // Setting the pager's current item stands for a swipe; the selected index and the selected
        // tab follow it.
        post.viewPager!!.currentItem = 1
        // The test waits until page 1's play button is visible before clicking it.
        idleUntil { post.selectedMediaIndex == 1 && post.viewModel.previewLists[0][1].bt?.visibility == View.VISIBLE }
        assertEquals(1, post.tabLayout!!.selectedTabPosition)
        post.viewModel.previewLists[0][1].bt!!.performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Navigation to the player finishes on a later looper pass, so the test waits for it.
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is GeneralMediaPlayer }
        val player = navHost.childFragmentManager.primaryNavigationFragment as GeneralMediaPlayer
        // The player receives the media type postvideo and, as its id, the clip's URL on the stub.
        assertEquals("postvideo", player.args.mediadata.mediatype)
        assertEquals(service.stub.baseUrl() + "/media/clip.mp4", player.args.mediadata.mediaId)
    }
}
