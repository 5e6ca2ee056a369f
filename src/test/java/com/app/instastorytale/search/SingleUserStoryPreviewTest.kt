/*
 * Exercises Singlestorypreview, a grid of one user's stories, which is opened either from a search
 * result or from the following-stories tray via choose(). The grid is loaded from the service that
 * ServiceStubRule starts for each test. The tests cover story order, the retry after a refused
 * load, the empty-user message, and downloading a selection. Downloads are carried out by running
 * LargeMediaDownloadService by hand on the intents the app started, and the last test follows the
 * saved files into the downloads' stories mode and the tray player. close() resets the service's
 * static serviceState because that value outlives each test.
 */
package com.app.instastorytale.search

import android.Manifest
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray
import com.google.android.material.navigation.NavigationView
import mediastore.MediaStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** SEARCH-2..4: one user's stories as a grid, opened from a search result or the tray, and their download. */
@RunWith(RobolectricTestRunner::class)
class SingleUserStoryPreviewTest {
    @get:Rule
    val service = ServiceStubRule()

    /**
     * This is assigned by each call to choose(), so a test that calls choose() twice replaces the
     * activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
        // serviceState is static and would otherwise carry the last run's state into the next
        // test.
        LargeMediaDownloadService.serviceState = 0
    }

    /**
     * This returns the nav host's current primary destination.
     */
    private fun current(): Fragment? = controller.get().supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    /** Drawer "Stories", then one of the mode chooser's two cards. */
    private fun choose(button: Int): Fragment {
        // A new activity is built for every choice, starting from the drawer.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val menu = controller.get().findViewById<NavigationView>(R.id.navifationView).menu as MenuBuilder
        // The second drawer item is triggered by position; it opens the Stories mode selector.
        menu.performItemAction(menu.getItem(1), 0)
        idleUntil { current()?.view?.findViewById<View>(button) != null }
        current()!!.requireView().findViewById<View>(button).performClick()
        // The chosen card's disappearance shows that navigation has left the selector.
        idleUntil { current()?.view?.findViewById<View>(button) == null }
        return current()!!
    }

    /** Search on the service for [query] and open the result [username]. */
    private fun openFromSearch(query: String, username: String): Singlestorypreview {
        val search = choose(R.id.searchstoriesbt) as SearchStoriesOnIgFragment
        val input = search.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val list = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        // Both conditions are needed: the user must be among the results, and a row must be bound
        // before it can be clicked.
        idleUntil { search.searchAdapter.differ.currentList.any { it.username == username } && list.findViewHolderForAdapterPosition(0) != null }
        // The row position is looked up by username, since the order of results is not assumed.
        val position = search.searchAdapter.differ.currentList.indexOfFirst { it.username == username }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { current() is Singlestorypreview }
        return current() as Singlestorypreview
    }

    private fun grid(preview: Singlestorypreview) = preview.requireView().findViewById<RecyclerView>(R.id.storiesRv)

    /**
     * The wait lasts until the adapter holds count items and the last one is bound. With count 2,
     * that means position 1 has a view holder.
     */
    private fun awaitStories(preview: Singlestorypreview, count: Int) {
        idleUntil { grid(preview).adapter?.itemCount == count && grid(preview).findViewHolderForAdapterPosition(count - 1) != null }
    }

    // SEARCH-2/3: a search result opens the user's stories from the service, oldest first
    @Test
    fun searchResultOpensTheUsersStories() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val preview = openFromSearch("alice", "alice_travels")
        awaitStories(preview, 2)
        // The media ids of alice_travels' stories come out oldest first.
        assertEquals(listOf(3001001L, 3001002L), preview.storiesAdapter.differ.currentList.map { it.mediaId })
        // The first story is a picture and the second a video.
        assertEquals(listOf(false, true), preview.storiesAdapter.differ.currentList.map { it.isVideo })
        // The toolbar title is built from the user's full name followed by "Stories".
        assertEquals("Alice Travels Stories", controller.get().toolbar!!.title.toString())
        assertEquals(View.GONE, preview.progressBar!!.visibility)
    }

    // SEARCH-2: a user of the tray's list opens that user's stories
    @Test
    fun trayUserOpensTheUsersStories() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // This opens the following-stories tray instead of the search screen.
        val tray = choose(R.id.followingstoriesbt) as Storiestray
        val list = tray.storiesRecyclerView!!
        // The tray is expected to hold three users, and all three rows must be bound.
        idleUntil { tray.trayAdapter.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        // bob_cooks is located by username, not by a fixed position.
        val position = tray.trayAdapter.differ.currentList.indexOfFirst { it.username == "bob_cooks" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { current() is Singlestorypreview }
        val preview = current() as Singlestorypreview
        awaitStories(preview, 2)
        // The ids show that bob_cooks' own stories were loaded.
        assertEquals(listOf(3002001L, 3002002L), preview.storiesAdapter.differ.currentList.map { it.mediaId })
    }

    // SEARCH-3: an answer refused (no session) shows the retry button, which loads again; a user
    // without stories is said to have none
    @Test
    fun failedLoadRetriesAndEmptyUserIsNamed() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val search = choose(R.id.searchstoriesbt) as SearchStoriesOnIgFragment
        val input = search.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText("carol")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val list = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The cookie is cleared only after the results have arrived, so only the stories request
        // goes out without a session.
        InstagramAuthSessionManager.cookie = null
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { current() is Singlestorypreview }
        val preview = current() as Singlestorypreview
        val retry = preview.requireView().findViewById<View>(R.id.retryImage)
        // The retry image appears once the refused answer has been handled.
        idleUntil { retry.visibility == View.VISIBLE }
        assertEquals("Stories could not be loaded", preview.requireView().findViewById<TextView>(R.id.errorText).text.toString())

        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // With the session restored, retry loads carol's single story and hides the button again.
        retry.performClick()
        awaitStories(preview, 1)
        assertEquals(View.GONE, retry.visibility)

        // The first activity is torn down before openFromSearch builds a second one through
        // choose().
        controller.pause().stop().destroy()
        // The query "stub" finds stub_viewer, a user with no stories.
        val empty = openFromSearch("stub", "stub_viewer")
        val text = empty.requireView().findViewById<TextView>(R.id.emptyText)
        idleUntil { text.visibility == View.VISIBLE }
        assertEquals("stub_viewer has no stories", text.text.toString())
        // An empty user gets the message and the adapter holds no rows.
        assertEquals(0, empty.storiesAdapter.itemCount)
    }

    // SEARCH-4: stories selected by long press and tap go to the download service, which saves them
    // in the user's folder; while it runs, a further selection joins its queue
    @Test
    fun selectedStoriesAreDownloaded() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // The test starts from an idle service state.
        LargeMediaDownloadService.serviceState = 0
        val preview = openFromSearch("alice", "alice_travels")
        awaitStories(preview, 2)
        // A long press starts selection mode, and the tap that follows adds the second story to
        // it.
        grid(preview).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        grid(preview).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val toolbarMenu = controller.get().toolbar!!.menu
        // The download action appears in the toolbar once a selection exists.
        idleUntil { toolbarMenu.findItem(R.id.downloadSelected)?.isVisible == true }
        assertEquals(2, preview.storiesAdapter.selectedItems.size)

        toolbarMenu.performIdentifierAction(R.id.downloadSelected, 0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedService removes the intent from the shadow's queue, so the later wait only
        // sees the update intent.
        val start = app.nextStartedService
        assertEquals("START_STORY_MULTIPLE_SERVICE", start.action)
        // Handing the stories to the service clears the selection and hides the action.
        assertEquals(0, preview.storiesAdapter.selectedItems.size)
        assertTrue(!toolbarMenu.findItem(R.id.downloadSelected).isVisible)
        // The service is built and started by hand with the captured intent; startCommand takes
        // the flags and start id.
        val service = Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1)
        // Right after the first start command, the state reads 1, while the test treats 0 as idle.
        assertEquals(1, LargeMediaDownloadService.serviceState)

        // While the run goes on, the selected story is handed over once the service took the last list.
        grid(preview).findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        toolbarMenu.performIdentifierAction(R.id.downloadSelected, 0)
        // The update is only sent once the service has taken the previous list, so the test waits
        // for it.
        idleUntil { app.peekNextStartedService() != null }
        val update = app.nextStartedService
        assertEquals("UPDATE_STORY_MULTIPLE_SERVICE", update.action)
        // The update names the user's folder through the subinnerdir extra.
        assertEquals("alice_travels", update.getStringExtra("subinnerdir"))
        // The same service instance receives the update with start id 2, so the story joins its
        // running queue.
        service.withIntent(update).startCommand(0, 2)

        idleUntil { LargeMediaDownloadService.serviceState == 0 }
        // The same relative folder, built from the username and then the full name, is used under
        // both Pictures and Movies.
        val folder = "IG-Stories/Offline stories/alice_travels/Alice Travels"
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
        // The picture folder must hold exactly one file after the two runs.
        assertEquals(1, pictures.list()!!.size)
        // File names begin with the story's media id followed by "##"; the picture goes to
        // Pictures and the video to Movies.
        assertTrue(pictures.list()!!.single().startsWith("3001001##"))
        assertTrue(movies.list()!!.single().startsWith("3001002##"))
    }

    // OFF-6: stories downloaded from the grid show in the downloads' stories mode, where the user's
    // day opens the tray player at that day
    @Test
    fun downloadedStoriesOpenInTheTrayPlayerAtTheirDay() {
        // MediaStoreStandIn is registered as the provider for the "media" authority, so the
        // downloads screen's queries are answered by it.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // The permission is granted so the downloads screen may read saved media.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        LargeMediaDownloadService.serviceState = 0
        val preview = openFromSearch("alice", "alice_travels")
        awaitStories(preview, 2)
        // The story is captured before the download, because its takenAt is needed for the day
        // check below.
        val story = preview.storiesAdapter.differ.currentList[0]
        grid(preview).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        controller.get().toolbar!!.menu.performIdentifierAction(R.id.downloadSelected, 0)
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The service is run by hand on the start intent, then the test waits for serviceState to
        // return to 0.
        Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1)
        idleUntil { LargeMediaDownloadService.serviceState == 0 }

        val activity = controller.get()
        // The drawer item opens the chooser between offline stories and posts.
        activity.navigationView!!.menu.performIdentifierAction(R.id.choose_Offline_Story_Posts, 0)
        idleUntil { activity.findViewById<View>(R.id.storiescard) != null }
        activity.findViewById<View>(R.id.storiescard).performClick()
        val albums = { activity.findViewById<RecyclerView?>(R.id.allmediapreviewrv) }
        // The wait lasts until the stories list shows exactly one album, the user's.
        idleUntil { activity.navController.currentDestination?.id == R.id.allmediashow && albums()?.childCount == 1 }
        albums()!!.getChildAt(0).performClick()
        // The day's header, then its story
        idleUntil { activity.navController.currentDestination?.id == R.id.userwiseallmediashow && albums()?.childCount == 2 }
        // The first child is the day's header, so the click goes to the second child, the story.
        albums()!!.getChildAt(1).performClick()

        idleUntil { (current() as? TrayFashionPlayerHost)?.view != null }
        val host = current() as TrayFashionPlayerHost
        // runCatching turns errors from a pager fragment that does not exist yet into null, so the
        // wait keeps polling until one story is loaded.
        idleUntil { runCatching { host.pagerAdapter.fragments[0]?.storyCount }.getOrNull() == 1 }
        // takenAt is in seconds, so it is multiplied by 1000 for Date and formatted in the default
        // time zone with English month names.
        val day = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(Date(story.takenAt * 1000))
        // Both the player entry at the current page and the page fragment's name must show that
        // day.
        assertEquals(day, host.viewModel.players[host.currentPosition]!!.date)
        assertEquals(day, host.pagerAdapter.fragments[0]!!.userName())
    }
}
