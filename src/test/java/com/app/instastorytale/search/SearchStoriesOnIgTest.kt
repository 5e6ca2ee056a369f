/*
 * Tests the stories search screen, reached through the drawer's Stories item and the mode
 * selector's search card, against the service that ServiceStubRule starts for each test. open()
 * performs that navigation on a freshly built activity each time it is called, and the tests then
 * type a query and press Go. They cover the result list and tray, the recent-searches store that
 * persists across visits and drops entries older than a day, and the behaviour without a session.
 * The recent-searches test writes to and reads from the Room DAO directly to seed and observe that
 * store.
 */
package com.app.instastorytale.search

import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector.StoriesModeSelector
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.app.instastorytale.RoomComponents.recentSearchedStories
import kotlinx.coroutines.runBlocking

/** SEARCH-1: search the service's users for their stories. */
@RunWith(RobolectricTestRunner::class)
class SearchStoriesOnIgTest {
    /**
     * The rule clears the cookie after every test, so a test that sets none, as the last one does,
     * runs without a session.
     */
    @get:Rule
    val service = ServiceStubRule()

    /** Drawer "Stories", then the stories mode selector's search card (TRAY-1). */
    private fun open(): SearchStoriesOnIgFragment {
        // A new MainActivity is built on every call, so a second call starts a fresh visit over
        // the same database.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer item opens the stories mode selector inside the nav host.
        activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.storiesModeSelector, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // idleUntil gives up silently after 20 s, so on a timeout the failure appears at the next
        // line's !! or cast.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is StoriesModeSelector }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.searchstoriesbt).performClick()

        // The click navigates asynchronously, so the screen is only reachable after the looper
        // runs.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchStoriesOnIgFragment }
        return host.childFragmentManager.primaryNavigationFragment as SearchStoriesOnIgFragment
    }

    @Test
    fun searchShowsUsersInTrayAndList() {
        // A session cookie is needed, otherwise the search is refused as in the last test.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val screen = open()
        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        // The query "a" is broad enough to match several users, including the three that are
        // asserted below.
        input.setText("a")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.searchList)
        // The wait ends once the list adapter holds any item, which happens after the answer
        // arrives and the diff is applied.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val names = screen.searchAdapter.differ.currentList.map { it.username }
        assertTrue(names.containsAll(listOf("alice_travels", "carol_art", "dave_music")))
        // The tray must show exactly as many users as the result list.
        assertEquals(names.size, screen.storyTrayAdapter.itemCount)
        // A hidden progress bar shows that loading has finished.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.progressBar).visibility)
    }

    // Recent searches: a user opened from the results comes back on the next visit, entries whose
    // stories are older than 24 hours do not.
    @Test
    fun openedUsersReturnAsRecentSearchesForADay() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // The DAO comes from the same generated component the app uses, so entries seeded here are
        // the ones the screen reads.
        val dao = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).database().storyDao()
        // 25 h × 3600 s = 90000 s ago, one hour beyond the 24-hour limit.
        val dayAgo = System.currentTimeMillis() / 1000 - 25 * 60 * 60
        runBlocking {
            // This entry is seeded with dayAgo as its time so the screen meets it as stale when it
            // opens.
            dao.insertrecentSearchedStories(recentSearchedStories(1, 1004, "dave_music", "Dave Music", "", 1, dayAgo,
                false, false, false, false, true))
        }
        val screen = open()
        // The stale entry is read, left out and dropped from the store.
        idleUntil { runBlocking { dao.getRecentSearchedStoriesList() }.isEmpty() }
        // One more idle flushes the UI updates that follow the deletion before the views are
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()

        // No recent entries survive, so the list is empty and its status line stays hidden.
        assertEquals(0, screen.searchAdapter.itemCount)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.statusText).visibility)
        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText("carol")

        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.searchList)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Opening a result is what records it as a recent search.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The write happens off the main thread, so the test polls the store until it appears.
        idleUntil { runBlocking { dao.getRecentSearchedStoriesList() }.isNotEmpty() }

        // The second visit shows the stored entry without any query being typed.
        val again = open()
        val recent = again.requireView().findViewById<RecyclerView>(R.id.searchList)
        idleUntil { (recent.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("carol_art"), again.searchAdapter.differ.currentList.map { it.username })
        // The status text is visible whenever recent entries are being shown.
        assertEquals(View.VISIBLE, again.requireView().findViewById<View>(R.id.statusText).visibility)
        // The entry shown stays stored for the visits to come
        Thread.sleep(500)
        assertEquals(listOf("carol_art"), runBlocking { dao.getRecentSearchedStoriesList() }.map { it.username })
    }

    // LOGIN-3: a search without a session shows the error views and the login prompt

    @Test
    fun searchWithoutSessionAsksForLogin() {
        // No cookie is set here, so the request is sent without a session.
        val screen = open()
        val input = screen.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText("alice")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val error = screen.requireView().findViewById<View>(R.id.errorText)
        // The error views appear only after the refused answer has been handled on the main
        // looper.
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        // The latest dialog is expected to be the login prompt, and it must still be showing.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        // Swipe-to-refresh stays enabled so the user can retry after signing in.
        assertTrue(screen.requireView().findViewById<View>(R.id.swipeRefresh).isEnabled)
    }
}
