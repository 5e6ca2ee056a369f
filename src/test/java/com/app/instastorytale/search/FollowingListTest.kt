/*
 * Exercises the following-list search opened from the posts host's toolbar: matching users, a
 * search without matches, the offline banner driven by network callbacks, and the login prompt
 * when there is no session. search builds a fresh MainActivity, opens the posts host from the
 * drawer, opens the list through the toolbar's openFollowingList item, and submits the query with
 * the Go action. It keeps the activity for later navigation checks. Tests that expect results set
 * the session cookie themselves.
 */
package com.app.instastorytale.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.google.android.material.navigation.NavigationView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import org.junit.Assert.assertFalse

/** FOLLOW-1: search among the users you follow, from the posts host; a picked user's posts open there. */
@RunWith(RobolectricTestRunner::class)
class FollowingListTest {
    @get:Rule
    val service = ServiceStubRule()

    private lateinit var activity: MainActivity

    /** The drawer's Posts item opens the posts host, whose menu item "Following" opens the list. */
    private fun search(query: String): followingListScreen {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.posts, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // The toolbar item is used only after the posts host has a view.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? Tab_layout)?.view != null }
        activity.findViewById<Toolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.openFollowingList, 0)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is followingListScreen }
        val screen = host.childFragmentManager.primaryNavigationFragment as followingListScreen
        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText(query)
        // The Go action submits the query as the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        return screen
    }

    @Test
    fun searchListsMatchingUsers() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val screen = search("bob")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.userList)
        // A nonzero count means the first results have reached the list.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Of the followed users, only bob_cooks matches "bob", and the progress bar is gone once
        // the results are shown.
        assertEquals(listOf("bob_cooks"), screen.adapter.adapterList.currentList.map { it.username })
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.progressBar).visibility)

        // A picked user opens in the posts host, which loads that user's posts
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is Tab_layout }
        val host = navHost.childFragmentManager.primaryNavigationFragment as Tab_layout
        // The host receives the picked username asynchronously, so the test waits for its view
        // model.
        idleUntil { host.viewModel.username == "bob_cooks" }
        assertEquals("bob_cooks", host.viewModel.username)
    }

    // FOLLOW-1: a search without matches says so, and a later one with matches hides the notice
    @Test
    fun searchWithoutMatchesSaysSoUntilUsersAreFound() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val screen = search("nobody")
        val empty = screen.requireView().findViewById<View>(R.id.emptyText)
        idleUntil { empty.visibility == View.VISIBLE }
        // A search without matches shows both the empty text and the empty image.
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.emptyImage).visibility)
        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText("bob")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        idleUntil { screen.adapter.adapterList.currentList.isNotEmpty() }
        // Users found by the later search hide the empty text again.
        assertEquals(View.GONE, empty.visibility)
    }

    // FOLLOW-2: the offline banner shows while the network is gone and hides when it returns
    @Test
    fun offlineBannerFollowsTheNetwork() {
        // An empty query is enough here; only the screen and its banner are needed.
        val screen = search("")
        val banner = screen.requireView().findViewById<View>(R.id.noNetworkLayout)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        // onLost is sent to every registered network callback, as when the system loses the
        // network.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        idleUntil { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
        // offlineWithoutData stays true while offline and turns false once onAvailable arrives.
        assertTrue(screen.offlineWithoutData)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        idleUntil { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
        assertFalse(screen.offlineWithoutData)
    }

    // LOGIN-3: without a session the empty views and the login prompt show

    @Test
    fun searchWithoutSessionAsksForLogin() {
        // No cookie is set, so the search is refused, the empty text shows, and the latest dialog,
        // the login prompt, is showing.
        val screen = search("bob")
        val empty = screen.requireView().findViewById<View>(R.id.emptyText)
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
