/*
 * Opens a user's reels from the drawer's Reels item. It checks paging with formatted view counts,
 * the no-reels text, the error and retry after the session ends, and downloads through
 * LargeMediaDownloadService, including a second selection that joins a running download. The
 * top-level signIn sets the session cookie and viewer id on InstagramAuthSessionManager, and the
 * other test classes call it too. openReels signs in, builds the activity kept in controller, and
 * returns both the host and its ig_reels child; tearDown destroys the controller after each test.
 */
package com.app.instastorytale.prh

import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The session of the stand-in's viewer (stub_viewer), as the sign-in leaves it. */
fun signIn() {
    // Both fields are global, so the session persists until a test clears or replaces it.
    InstagramAuthSessionManager.cookie = "sessionid=stub-session"
    InstagramAuthSessionManager.userId = "1000"
}

/** PRH-4/PRH-5: the drawer's Reels item opens the host on the reels tab; a user's reels, their selection and download. */
@RunWith(RobolectricTestRunner::class)
class ReelsTest {
    @get:Rule
    val service = ServiceStubRule()
    /**
     * A getter, so each read goes through the rule's current stub.
     */
    private val stub get() = service.stub

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.destroy()
    }

    /** Signs in, opens the host from the drawer's Reels item and asks for [username]'s reels. */
    private fun openReels(username: String): Pair<Tab_layout, ig_reels> {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.reels_tab, 0)
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is Tab_layout }
        val host = navHost.childFragmentManager.primaryNavigationFragment as Tab_layout
        // The Reels item opens the host on its second page, index 1.
        assertEquals(1, host.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val input = host.requireView().findViewById<EditText>(R.id.usernameInput)
        input.setText(username)
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        idleUntil { host.childFragmentManager.fragments.any { it is ig_reels && it.view != null } }
        // Returns the host for its snackbar, tabs and input, and the reels page for its adapter
        // and view model.
        return host to host.childFragmentManager.fragments.first { it is ig_reels } as ig_reels
    }

    @Test
    fun reelsLoadTwelveWithTheirViewCountsThenTheRest() {
        val (_, reels) = openReels("dave_music")
        idleUntil { reels.reelsAdapter.itemCount > 0 }
        assertEquals(12, reels.reelsAdapter.itemCount)
        // Reels are requested by target_user_id 1004, so the username is first resolved to that
        // id.
        assertTrue(stub.requests().any { it.contains("/api/v1/clips/user") && it.contains("target_user_id=1004") })
        val list = reels.requireView().findViewById<RecyclerView>(R.id.reelsRv)
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        // newest first: DAVE01 (9100 views), DAVE03 (950), DAVE04 (1250000)
        assertEquals(listOf("DAVE01", "DAVE03", "DAVE04"), reels.reelsAdapter.AdapterList.currentList.take(3).map { it.mediaId })
        // View counts are shortened: 9100 shows as 9.1k, 950 stays 950, and 1250000 shows as 1.2M.
        val views = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.countviews).text.toString() }
        assertEquals(listOf("9.1k", "950", "1.2M"), views)

        list.scrollBy(0, 100_000)
        // The second page adds one reel: 12 + 1 = 13.
        idleUntil { reels.reelsAdapter.itemCount == 13 }
        assertEquals(13, reels.reelsAdapter.itemCount)
        // The next page is asked for with the max_id cursor 2004013, after which hasMore is false
        // and two pages have loaded.
        assertTrue(stub.requests().any { it.contains("/api/v1/clips/user") && it.contains("max_id=2004013") })
        assertEquals(false, reels.viewModel.previewsResult.value?.hasMore)
        assertEquals(2, reels.viewModel.previewsResult.value?.pageCount)
    }

    // A user without reels shows the "No reels" text; the next user's reels hide it
    @Test
    fun theNextUsersReelsHideTheNoReelsText() {
        val (host, empty) = openReels("carol_art")
        // A lambda, so each call looks the text view up again from the page's current view.
        val text = { empty.requireView().findViewById<TextView>(R.id.noDataText) }
        idleUntil { text().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, text().visibility)

        val input = host.requireView().findViewById<EditText>(R.id.usernameInput)
        input.setText("alice_travels")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Finds the fragment on every call, so the check reads whichever ig_reels the host holds
        // at that moment.
        val reels = { host.childFragmentManager.fragments.first { it is ig_reels } as ig_reels }
        idleUntil { reels().view != null && reels().reelsAdapter.itemCount == 2 }
        assertEquals(2, reels().reelsAdapter.itemCount)
        assertEquals(View.GONE, reels().requireView().findViewById<TextView>(R.id.noDataText).visibility)
    }

    // A reels page refused (the session ended) shows its error on the reels tab, again when the
    // tab is chosen anew; the error's retry loads the reels again
    @Test
    fun aRefusedReelsPageShowsItsErrorWithRetry() {
        val (host, reels) = openReels("dave_music")
        idleUntil { reels.reelsAdapter.itemCount == 12 }
        // Clearing the cookie after the first page means only the next page request is refused.
        InstagramAuthSessionManager.cookie = null
        reels.requireView().findViewById<RecyclerView>(R.id.reelsRv).scrollBy(0, 100_000)
        idleUntil { host.snackbar != null }
        assertEquals("LOGIN_REQUIRED", reels.viewModel.reelsPreviewState.value?.message?.peekContent())
        val first = host.snackbar!!
        val tabs = host.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Leaving the reels tab and choosing it again shows the error anew as a different snackbar
        // instance.
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(1)!!.select()
        val bar = host.snackbar!!
        assertNotSame(first, bar)
        assertTrue(bar.isShownOrQueued)

        // The session is restored before retrying, so the retried request succeeds.
        signIn()
        // Counts the clip requests recorded with a 200 response; the first page accounts for the
        // single one so far.
        val loaded = { stub.requests().count { it.contains("/api/v1/clips/user") && it.endsWith("-> 200") } }
        assertEquals(1, loaded())
        bar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { loaded() == 2 }
        assertEquals(2, loaded())
        idleUntil { reels.viewModel.reelsPreviewState.value?.message == null }
        // Once the error clears, the adapter again holds the 12 reels of the first page.
        assertEquals(12, reels.reelsAdapter.itemCount)
    }

    // PRH-5: long press starts the selection, the menu selects all; the service saves each reel,
    // and a selection made while it runs joins the running download
    @Test
    fun selectedReelsAreDownloadedAndJoinARunningDownload() {
        val (host, reels) = openReels("dave_music")
        idleUntil { reels.reelsAdapter.itemCount == 12 }
        val list = reels.requireView().findViewById<RecyclerView>(R.id.reelsRv)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idleUntil { host.viewModel.multiSelectMode.value == true }
        val menu = controller.get().toolbar!!.menu
        assertTrue(menu.findItem(R.id.downloadSelected).isVisible)
        // While selection mode is on, a plain click adds an item, so the selection is DAVE01 and
        // then DAVE03, in tap order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("DAVE01", "DAVE03"), reels.reelsAdapter.mlist.map { it.mediaId })

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // State 0 makes the download start the service with the START action.
        LargeMediaDownloadService.serviceState = 0
        menu.performIdentifierAction(R.id.downloadSelected, 0)
        val start = app.nextStartedService
        assertEquals("START_REELS_MULTIPLE_SERVICE", start.action)
        assertEquals("Dave Music", start.getStringExtra("subdir"))
        assertEquals(0, reels.reelsAdapter.mlist.size)
        // Builds the service with the start intent and runs startCommand directly; it reports
        // state 1 while running.
        val run = Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1)
        assertEquals(1, LargeMediaDownloadService.serviceState)

        // A long press on the third item picks DAVE04 for a second download.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        menu.performIdentifierAction(R.id.downloadSelected, 0)
        // The second start is posted later, so the test waits until an intent is recorded.
        idleUntil { app.peekNextStartedService() != null }
        val update = app.nextStartedService
        // With the service at state 1, the new selection arrives as UPDATE and is given to the
        // same running instance.
        assertEquals("UPDATE_REELS_MULTIPLE_SERVICE", update.action)
        run.withIntent(update).startCommand(0, 2)

        // The state returns to 0 once every queued reel has been saved.
        idleUntil { LargeMediaDownloadService.serviceState == 0 }
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "IG-Stories/Dave Music/dave_music")
        // Sorted by character code, "REEL" sorts before "Reel" because uppercase letters come
        // first.
        assertEquals(listOf("VID_REEL_DAVE03.mp4", "VID_REEL_DAVE04.mp4", "VID_Reel_DAVE01.mp4"), movies.list()!!.sorted())
        // DAVE04 is fetched through its /p/ page.
        assertTrue(stub.requests().any { it.startsWith("GET /p/DAVE04/") })
    }
}
