/*
 * Checks the drawer's user-search screen against the service that ServiceStubRule starts for each
 * test. search() opens the screen on a new activity, types the query and presses Go, then returns
 * at once, so each test waits for its own end state. One test runs with a session and checks the
 * matching users and the request that was sent; the other runs without a session and checks the
 * error title, the empty list and the login dialog.
 */
package com.app.instastorytale.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner


/** PROFILE-1: the drawer's "Search user" screen searches the service's users. */
@RunWith(RobolectricTestRunner::class)
class SearchUserForProfileTest {
    /**
     * The rule starts the service before each test and stops it afterwards, also clearing the
     * session.
     */
    @get:Rule
    val service = ServiceStubRule()
    /**
     * This getter reads the rule's lateinit stub, which is only valid once the rule's before() has
     * run.
     */
    private val stub get() = service.stub



    /** Opens the screen from the drawer and runs a search for [query] with the keyboard's Go. */
    private fun search(query: String): SearchUserForProfileOnIg {
        // A fresh activity is built for every search, so each test starts from the drawer.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.findViewById<NavigationView>(R.id.navifationView)
        drawer.menu.performIdentifierAction(R.id.searchUserForProfileOnIg, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // The screen is only reachable once the main looper has run the navigation.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchUserForProfileOnIg }
        val screen = host.childFragmentManager.primaryNavigationFragment as SearchUserForProfileOnIg

        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText(query)
        // Go on the keyboard sends the search; nothing has loaded yet when this returns.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        return screen
    }

    @Test
    fun searchListsMatchingUsers() {
        // The cookie makes the service accept the search.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val screen = search("art")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv)
        // The wait lasts until the list adapter has at least one row, which happens once the
        // answer arrives.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // "art" must match carol_art and no other user.
        assertEquals(listOf("carol_art"), screen.adapter.adapterList.currentList.map { it.username })
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.progress).visibility)
        // The request log proves the topsearch endpoint was called with the typed query.
        assertTrue(stub.requests().any { it.contains("/web/search/topsearch") && it.contains("query=art") })
    }

    // LOGIN-3: without a session the service refuses and the screen shows its error and the prompt
    @Test
    fun searchWithoutSessionAsksForLogin() {
        // No cookie is set (the rule cleared any earlier one), so the service refuses the search.
        val screen = search("art")
        val title = screen.requireView().findViewById<View>(R.id.title)
        // The title view becoming visible is the sign that the refusal has been handled.
        idleUntil { title.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, title.visibility)
        // After a refusal the adapter must hold no rows.
        assertEquals(0, screen.adapter.itemCount)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The login prompt is expected as the most recent dialog, and it must be showing.
        assertTrue(dialog != null && dialog.isShowing)
    }
}
