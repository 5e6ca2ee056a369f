/*
 * Opens a user's posts in the posts host through the shared openUserInPostsHost helper. It checks
 * paging, the error shown when the lookup is refused, and handing a multi-selection to
 * LargeMediaDownloadService. openPosts builds a fresh MainActivity for each test and keeps it for
 * toolbar access. postsPage waits until the host's PostPreview child has a view before returning
 * it. Only the tests that set the session cookie receive posts; the error test sets none.
 */
package com.app.instastorytale.prh

import com.app.instastorytale.search.openUserInPostsHost
import android.view.inputmethod.EditorInfo
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** PRH-1/PRH-2: the drawer's Posts item opens the host; a user's posts load 12 per page, then the rest. */
@RunWith(RobolectricTestRunner::class)
class PostsHostTest {
    @get:Rule
    val service = ServiceStubRule()
    /**
     * A getter, so each read goes through the rule's current stub.
     */
    private val stub get() = service.stub

    private lateinit var activity: MainActivity

    /** Opens the host from the drawer item [itemId] and asks for [username]'s posts. */
    private fun openPosts(itemId: Int, username: String): Tab_layout {
        // setup() completes the lifecycle; the activity is kept because the toolbar menu is read
        // from it later.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = openUserInPostsHost(activity, itemId, username)
        return host
    }

    private fun postsPage(host: Tab_layout): PostPreview {
        // The posts page is found among the host's child fragments and returned only once its view
        // exists.
        idleUntil { host.childFragmentManager.fragments.any { it is PostPreview && it.view != null } }
        return host.childFragmentManager.fragments.first { it is PostPreview } as PostPreview
    }

    @Test
    fun postsLoadTwelveThenTheRest() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPosts(R.id.posts, "alice_travels")
        // selectedTab is static on Tab_layout; the Posts item leaves it at 0, the first tab.
        assertEquals(0, Tab_layout.selectedTab)
        val page = postsPage(host)
        idleUntil { page.postsAdapter.itemCount > 0 }
        assertEquals(12, page.postsAdapter.itemCount)
        // getSubDir yields the owner's full name, which later becomes the subdir of the download
        // intent.
        assertEquals("Alice Travels", host.viewModel.getSubDir())
        assertTrue(stub.requests().any { it.contains("/api/v1/feed/user/alice_travels/username") && it.contains("count=12") })

        // Scrolling 100_000 pixels reaches the end of any page, so the list asks for the next one.
        page.requireView().findViewById<RecyclerView>(R.id.postsRv).scrollBy(0, 100_000)
        // The second page adds three posts: 12 + 3 = 15.
        idleUntil { page.postsAdapter.itemCount == 15 }
        assertEquals(15, page.postsAdapter.itemCount)
        // The next page is requested by the numeric user id 1001 with a max_id cursor, not by
        // username.
        assertTrue(stub.requests().any { it.contains("/api/v1/feed/user/1001") && it.contains("max_id=") })
        // hasMore false means no further page will be requested.
        assertTrue(host.viewModel.viewState.value?.hasMore == false)
    }

    // The lookup is refused without a session: the host shows the error with a retry
    @Test
    fun withoutSessionTheHostShowsTheErrorWithRetry() {
        val host = openPosts(R.id.posts, "alice_travels")
        // The host sets snackbar when it shows the error, so the test waits for it before reading
        // it.
        idleUntil { host.snackbar != null }
        val bar: Snackbar = host.snackbar!!
        assertEquals("LOGIN_REQUIRED", host.viewModel.postsDataState.value?.message?.peekContent())
        assertTrue(bar.isShownOrQueued)
        // The refused lookup leaves the posts grid empty.
        assertEquals(0, postsPage(host).postsAdapter.itemCount)
    }

    // PRH-3: a long press starts the selection, the menu selects all and hands them to the download service
    @Test
    fun selectedPostsGoToTheDownloadService() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPosts(R.id.posts, "alice_travels")
        val page = postsPage(host)
        idleUntil { page.postsAdapter.itemCount == 12 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.postsRv)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // A long press on a grid item turns on multiSelectMode, which shows the download item in
        // the toolbar.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idleUntil { host.viewModel.multiSelectMode.value == true }
        val menu = activity.toolbar!!.menu
        assertTrue(menu.findItem(R.id.downloadSelected).isVisible)
        menu.performIdentifierAction(R.id.selectAllPosts, 0)
        // Select all picks every loaded post, all 12 from the first page.
        assertEquals(12, page.postsAdapter.selectedItems.size)

        // State 0 makes the download start the service with START_MULTIPLE_SERVICE rather than
        // update a running one.
        LargeMediaDownloadService.serviceState = 0
        menu.performIdentifierAction(R.id.downloadSelected, 0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("START_MULTIPLE_SERVICE", intent.action)
        assertEquals("Alice Travels", intent.getStringExtra("subdir"))
        assertEquals("alice_travels", intent.getStringExtra("subinnerdir"))
        // The posts reach the service through its static postList; the selection is cleared
        // afterwards.
        assertEquals(12, LargeMediaDownloadService.postList.size)
        assertEquals(0, page.postsAdapter.selectedItems.size)
        // The download item is hidden asynchronously once selection ends, so the test waits before
        // asserting.
        idleUntil { !menu.findItem(R.id.downloadSelected).isVisible }
        assertFalse(menu.findItem(R.id.downloadSelected).isVisible)
    }
}
