/*
 * Drives MainActivity under Robolectric from the drawer's Highlights item, through one user's
 * highlight covers, to the items of the first cover. It then checks how those items load, how they
 * reload after a failed load, and how a selection is handed to LargeMediaDownloadService. Every
 * test starts with openFirstHighlight, which also sets the controller and activity fields that
 * later steps read. Requests the app makes are read back from the rule's stub as strings and
 * matched by substring. The session cookie on InstagramAuthSessionManager is global: setUp sets
 * it, and a test may clear it partway through so that a load fails.
 */
package com.app.instastorytale.prh

import android.view.inputmethod.EditorInfo
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.HighlightReelsPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** PRH-6/PRH-7: the drawer's Highlights item opens the host on the covers; a cover opens its items. */
@RunWith(RobolectricTestRunner::class)
class HighlightsTest {
    @get:Rule
    val service = ServiceStubRule()
    /**
     * A getter rather than a stored value, so each read goes through the rule's stub at that
     * moment.
     */
    private val stub get() = service.stub

    /**
     * Runs before every test, so each one starts signed in unless it clears the cookie itself.
     */
    @Before
    fun setUp() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
    }

    /**
     * Both fields are set only in openFirstHighlight; reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * From the drawer's Highlights item to the items of alice_travels' first highlight; with
     * [signedOut] the session ends before the cover is tapped, so the items fail to load.
     */
    private fun openFirstHighlight(signedOut: Boolean = false): AllhighlightsOfIndividual {
        // setup() takes the activity through create, start and resume, so its drawer and
        // navigation host exist before the menu is used.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.highlights_tab, 0)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // Navigation completes asynchronously, so the cast below waits until the host is the
        // primary navigation fragment.
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is Tab_layout }
        val host = navHost.childFragmentManager.primaryNavigationFragment as Tab_layout
        // The Highlights item opens the host on its third page, index 2.
        assertEquals(2, host.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val input = host.requireView().findViewById<EditText>(R.id.usernameInput)
        input.setText("alice_travels")
        // IME_ACTION_GO submits the name as the keyboard's Go key would, which starts the profile
        // lookup.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)

        // The covers page is a child of the host; it is picked only once it has a view, because
        // its adapter is read next.
        idleUntil { host.childFragmentManager.fragments.any { it is HighlightReelsPreview && it.view != null } }
        val covers = host.childFragmentManager.fragments.first { it is HighlightReelsPreview } as HighlightReelsPreview
        idleUntil { covers.adapter.itemCount == 2 }
        assertEquals(listOf("Paris", "Food"), covers.adapter.differ.currentList.map { it.title })
        // The covers come from the web_profile_info request made for the typed user.
        assertTrue(stub.requests().any { it.contains("web_profile_info") && it.contains("username=alice_travels") })

        val list = covers.requireView().findViewById<RecyclerView>(R.id.highlightReelsRv)
        // A view holder exists only after the list has laid out, so the tap waits for position 0.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Clearing the cookie after the covers loaded but before the tap makes only the items
        // request run without a session.
        if (signedOut) InstagramAuthSessionManager.cookie = null
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is AllhighlightsOfIndividual }
        val items = navHost.childFragmentManager.primaryNavigationFragment as AllhighlightsOfIndividual
        // When signed out, the count never reaches two, so the wait ends once the view exists; the
        // caller checks the failure.
        idleUntil { items.view != null && (signedOut || items.adapter.itemCount == 2) }
        return items
    }

    @Test
    fun coverOpensTheItemsOfItsHighlight() {
        val items = openFirstHighlight()
        assertEquals(2, items.adapter.itemCount)
        // The first item is a picture and the second is a video.
        assertEquals(listOf(false, true), items.adapter.differ.currentList.map { it.isVideo })
        assertEquals("Alice Travels", items.viewModel.full_name)
        // Items are asked for by reel id, with "highlight:" URL-encoded as highlight%3A before the
        // numeric id.
        assertTrue(stub.requests().any { it.contains("reel_ids=highlight%3A17841000000000001") })
    }

    // PRH-7: items that failed to load are fetched again when the grid is shown again
    @Test
    fun failedItemsLoadAgainWhenTheGridReturns() {
        val items = openFirstHighlight(signedOut = true)
        // Waits for the failed load to settle: loading has finished and a message has been
        // recorded.
        idleUntil { items.viewModel.allHighlightsDataState.value?.let { !it.loading && it.message != null } == true }
        // The cookie is restored before recreation so that the reload can succeed.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        var failure: Throwable? = null
        // The current handler is saved and replaced, so an exception thrown during recreation
        // lands in failure instead of ending the test; it is put back before the assertion.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failure = e }
        controller.recreate()
        // After recreate, controller.get() returns the new activity, so the navigation host is
        // looked up again.
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AllhighlightsOfIndividual)?.let { it.view != null && it.adapter.itemCount == 2 } == true }
        Thread.currentThread().uncaughtExceptionHandler = handler
        // A null failure means the recreation and the reload threw nothing on this thread.
        assertEquals(null, failure)
    }

    // PRH-8: a long press starts the selection; select all and download hand the items to the service
    @Test
    fun selectedHighlightItemsGoToTheDownloadService() {
        val items = openFirstHighlight()
        val list = items.requireView().findViewById<RecyclerView>(R.id.highlightsRv)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The long press goes to the highlightpreview view inside the first item; multiclear
        // turning true marks selection mode.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.highlightpreview).performLongClick()
        idleUntil { items.viewModel.multiclear.value == true }
        val menu = activity.toolbar!!.menu
        assertTrue(menu.findItem(R.id.downloadSelected).isVisible)
        menu.performIdentifierAction(R.id.selectAllPosts, 0)
        assertEquals(2, items.adapter.items.size)

        // With serviceState at 0 the download starts with a START action; ReelsTest shows that
        // state 1 yields an UPDATE action instead.
        LargeMediaDownloadService.serviceState = 0
        menu.performIdentifierAction(R.id.downloadSelected, 0)
        // nextStartedService returns the intent that Robolectric's shadow application recorded for
        // startService.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("START_MULTIPLE_HIGHLIGHT_SERVICE", intent.action)
        // subdir carries the owner's full name and subinnerdir the username, naming the nested
        // download folders.
        assertEquals("Alice Travels", intent.getStringExtra("subdir"))
        assertEquals("alice_travels", intent.getStringExtra("subinnerdir"))
        // The items travel through the service's static highlightList, not through the intent.
        assertEquals(listOf(false, true), LargeMediaDownloadService.highlightList.map { it.isVideo })
        assertEquals(0, items.adapter.selectedItems.size)
    }
}
