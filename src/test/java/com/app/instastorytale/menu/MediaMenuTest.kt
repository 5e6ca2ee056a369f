/*
 * Drives the media menu (MediaContentMenu) from MainActivity in Robolectric, reaching it three
 * ways: from an item of a user's first highlight, from a reel on a user's reels tab, and from a
 * story opened out of the stories tray. Each path builds an activity and records its controller in
 * openScreens so close() tears it down. It then polls with idleUntil until each fragment, adapter
 * item and view holder exists before clicking it. The menu is then looked up among the nav host
 * fragment's children, and its buttons are judged by their effects: files in public storage,
 * started services and activities, the shared player and the requests the service stub logged.
 */
package com.app.instastorytale.menu

import com.app.instastorytale.search.openUserInPostsHost
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.prh.signIn
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.HighlightReelsPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import com.app.instastorytale.search.ServiceStubRule
import androidx.appcompat.view.menu.MenuBuilder
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray
import com.app.instastorytale.business.data.network.ServiceUrl
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The media menu (MediaContentMenu) on an item of a highlight, on a reel or on a story. */
@RunWith(RobolectricTestRunner::class)
class MediaMenuTest {
    /**
     * Gives each test the service stub whose baseUrl() the expected media addresses are built from
     * and whose requests() log the story and player tests inspect.
     */
    @get:Rule
    val service = ServiceStubRule()

    /**
     * Runs before any activity is built, so the WorkManager and FileProvider statics cleared by
     * forgetEarlierApplications are set up afresh for this test's application.
     */
    @Before
    fun setUp() {
        signIn()
        forgetEarlierApplications()
    }

    /**
     * Pauses, stops and destroys every controller the tests and helpers added to openScreens, then
     * empties the list, so no activity outlives its test.
     */
    @After
    fun close() = closeScreens()

    /** Drawer → Highlights → alice_travels → her first highlight → a tap on its item at [position]. */
    private fun openMenuOnHighlightItem(position: Int): MediaContentMenu {
        // setup() takes the activity through create, start and resume; the controller is
        // registered for close() before any later step can fail.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openScreens += controller
        val activity = controller.get()
        // openUserInPostsHost gives the posts host showing alice_travels on the highlights tab;
        // the covers live in the host's child fragment manager, while the screens reached later
        // are children of the nav host.
        val host = openUserInPostsHost(activity, R.id.highlights_tab, "alice_travels")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // Waits until the covers fragment has a view and at least one adapter item, because the
        // list fills only after the host appears.
        idleUntil { host.childFragmentManager.fragments.any { it is HighlightReelsPreview && it.view != null && it.adapter.itemCount > 0 } }
        val covers = host.childFragmentManager.fragments.first { it is HighlightReelsPreview } as HighlightReelsPreview
        val coverList = covers.requireView().findViewById<RecyclerView>(R.id.highlightReelsRv)
        // A view holder exists only once layout has bound position 0, so clicking earlier would
        // hit null.
        idleUntil { coverList.findViewHolderForAdapterPosition(0) != null }
        coverList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The cover tap navigates; AllhighlightsOfIndividual becomes the nav host's primary
        // navigation fragment only after that transaction runs, hence the safe cast in the wait.
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AllhighlightsOfIndividual)?.view != null }
        val items = navHost.childFragmentManager.primaryNavigationFragment as AllhighlightsOfIndividual
        val list = items.requireView().findViewById<RecyclerView>(R.id.highlightsRv)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the item's highlightpreview child view rather than to the row itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.highlightpreview).performClick()
        // The menu is searched among all of the nav host's children, and waiting for its view
        // means savebt, sharebt and playbt are inflated before callers use them.
        idleUntil { navHost.childFragmentManager.fragments.any { it is MediaContentMenu && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is MediaContentMenu } as MediaContentMenu
    }

    // MENU-1 / MENU-2: a tap on a highlight's item opens the menu on it; Download saves the item
    // in the owner's folder with the download dialogs, and the menu closes
    @Test
    fun menuOnAHighlightItemDownloadsIt() {
        // The menu's arguments carry the item's type, id and video flag; for a highlight item the
        // id is the media URL itself, so it is compared with the stub's base URL plus the clip's
        // path.
        val menu = openMenuOnHighlightItem(1)
        val info = menu.args.mediaContentMenuInfo
        assertEquals("highlights", info.type)
        assertEquals(service.stub.baseUrl() + "/media/clip.mp4", info.mediaId)
        assertTrue(info.isVideo)
        menu.savebt!!.performClick()
        // A video is expected under the public Movies folder in IG-Stories/<full name>/<username>,
        // so this one path checks both the owner and the media kind.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "IG-Stories/Alice Travels/alice_travels")
        // Waits for exactly one saved file and for the finished-download dialog, recognised by its
        // playdownloaded view, so the byte comparison runs only after that dialog has appeared.
        idleUntil { folder.listFiles()?.size == 1 && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.playdownloaded) != null }
        // The saved bytes must equal the clip file the stub serves, read from a path relative to
        // the test's working directory.
        assertArrayEquals(File("stubs/server/data/media/clip.mp4").readBytes(), folder.listFiles()!!.single().readBytes())
        // Either state counts as closed: isRemoving covers a dismissal still under way, !isAdded
        // one already done.
        assertTrue(menu.isRemoving || !menu.isAdded)
    }

    // MENU-4: the menu's Share hands the highlight's picture to the app the user picks
    @Test
    fun menuSharesAHighlightItem() {
        // Position 0 of the first highlight is the picture, which the share intent must report as
        // image/jpeg.
        val menu = openMenuOnHighlightItem(0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drops activities started by earlier steps so the next one peeked is the one Share
        // starts.
        app.clearNextStartedActivities()
        menu.sharebt!!.performClick()
        // Each poll moves the paused main looper's clock forward 100 ms so delayed work posted by
        // the share path gets to run, which a plain idle() would leave waiting.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.peekNextStartedActivity() != null
        }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT; its EXTRA_STREAM is a content
        // URI, read back through the application's content resolver and compared with the served
        // picture.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        val shared = RuntimeEnvironment.getApplication().contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!
        assertArrayEquals(File("stubs/server/data/media/photo1.jpg").readBytes(), shared.readBytes())
    }

    /** Drawer → Reels → dave_music → a tap on the reel at [position]. */
    private fun openMenuOnReel(position: Int): MediaContentMenu {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openScreens += controller
        // Same route as the highlight helper, but on dave_music's reels tab; the reels list
        // belongs to the ig_reels child fragment, and here a tap on the row itself opens the menu.
        val host = openUserInPostsHost(controller.get(), R.id.reels_tab, "dave_music")
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // Waits until reelsAdapter has items, so the requested position can be bound in the next
        // wait.
        idleUntil { host.childFragmentManager.fragments.any { it is ig_reels && it.view != null && it.reelsAdapter.itemCount > 0 } }
        val reels = host.childFragmentManager.fragments.first { it is ig_reels } as ig_reels
        val list = reels.requireView().findViewById<RecyclerView>(R.id.reelsRv)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { navHost.childFragmentManager.fragments.any { it is MediaContentMenu && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is MediaContentMenu } as MediaContentMenu
    }

    // MENU-1 / MENU-2 / MENU-4 on a reel: a tap opens the menu on it; Download queues the reel for
    // the download service, or, while the service runs, adds it once the running list is taken;
    // Share opens the reel on the service's site
    @Test
    fun menuOnAReelDownloadsThroughTheServiceAndOpensTheSite() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // serviceState is static on the service class; with 0 the Download tap starts the service
        // itself.
        LargeMediaDownloadService.serviceState = 0
        openMenuOnReel(0).savebt!!.performClick()
        // nextStartedService removes the intent it returns; the subdir and subinnerdir extras
        // carry the owner's full name and username, which name the save folder.
        val start = app.nextStartedService
        assertEquals("START_REELS_MULTIPLE_SERVICE", start.action)
        assertEquals("Dave Music", start.getStringExtra("subdir"))
        assertEquals("dave_music", start.getStringExtra("subinnerdir"))
        // reelList is a static list shared with the service, holding the queued reels; the reel at
        // position 0 is DAVE01.
        assertEquals(listOf("DAVE01"), LargeMediaDownloadService.reelList.map { it.mediaId })

        // With serviceState 1 the tap starts nothing and only holds the reel, as checked on the
        // next line.
        LargeMediaDownloadService.serviceState = 1
        openMenuOnReel(1).savebt!!.performClick()
        assertEquals(null, app.peekNextStartedService())
        // Emptying reelList acts as the running service having taken its list; only after that
        // does the menu send the update intent, and the list then holds just the new reel.
        LargeMediaDownloadService.reelList.clear()
        idleUntil { app.peekNextStartedService() != null }
        assertEquals("UPDATE_REELS_MULTIPLE_SERVICE", app.nextStartedService.action)
        assertEquals(listOf("DAVE03"), LargeMediaDownloadService.reelList.map { it.mediaId })
        // Set back to 0 so the static value does not carry into the share step or into later
        // tests.
        LargeMediaDownloadService.serviceState = 0

        app.clearNextStartedActivities()
        // For a reel, Share starts no chooser: it opens an ACTION_VIEW intent on the reel's page,
        // built from the reel's id.
        openMenuOnReel(2).sharebt!!.performClick()
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.instagram.com/reels/DAVE04/", view.dataString)
    }

    // MENU-3 / MENU-5: the menu's Play opens the reel in the general player, which asks the
    // service for the reel's video (the no-fill ad step passes through) and plays it; a failed
    // request shows the error with Retry, which asks again
    @Test
    fun menuPlaysAReelInTheGeneralPlayerWithRetry() {
        val menu = openMenuOnReel(0)
        val navHost = menu.requireParentFragment()
        // Pointing the service URL property at port 1 on the loopback address makes the player's
        // first request fail, which is what brings up the Retry view.
        System.setProperty(ServiceUrl.PROPERTY, "http://127.0.0.1:1")
        menu.playbt!!.performClick()
        // nrefreah is the Retry control; once it is visible the failure path has finished and
        // requestfailed can be checked.
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? GeneralMediaPlayer)?.binding?.nrefreah?.visibility == View.VISIBLE }
        val player = navHost.childFragmentManager.primaryNavigationFragment as GeneralMediaPlayer
        assertEquals("reels", player.args.mediadata.mediatype)
        assertEquals(View.VISIBLE, player.binding!!.requestfailed!!.visibility)

        // The stub's URL is restored before Retry, so the second request reaches the stub and
        // succeeds.
        System.setProperty(ServiceUrl.PROPERTY, service.stub.baseUrl())
        player.binding!!.nrefreah!!.performClick()
        val video = service.stub.baseUrl() + "/media/clip.mp4"
        // PlayerCache.player is shared; it has a current media item only after the video URL has
        // been resolved and handed to it.
        idleUntil { PlayerCache.player?.currentMediaItem != null }
        assertEquals(video, player.viewmodel.mediaUrl.value)
        assertEquals(video, PlayerCache.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.GONE, player.binding!!.nrefreah!!.visibility)
        // The stub's request log must hold a GET on the query endpoint naming DAVE01, the reel at
        // position 0.
        assertTrue(service.stub.requests().any { it.startsWith("GET /graphql/query") && it.contains("DAVE01") })
    }

    // MENU-1 / MENU-2 on a story: a tap on a story of a user's preview opens the menu on it;
    // Download saves the story from its address in the owner's folder
    @Test
    fun menuOnAStoryDownloadsIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openScreens += controller
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // A lambda, so each call reads the primary fragment again as navigation replaces it.
        val current = { navHost.childFragmentManager.primaryNavigationFragment }
        // The drawer's menu is cast to MenuBuilder so performItemAction can run item 1 as a tap
        // would; that item leads to a screen with the following-stories button.
        val drawer = activity.findViewById<NavigationView>(R.id.navifationView).menu as MenuBuilder
        drawer.performItemAction(drawer.getItem(1), 0)
        idleUntil { current()?.view?.findViewById<View>(R.id.followingstoriesbt) != null }
        current()!!.requireView().findViewById<View>(R.id.followingstoriesbt).performClick()
        // Gives bob_cooks' index in the tray adapter's current list, or -1 until that user
        // appears; it is recomputed on each poll because the list can be replaced while it loads.
        val bob = { tray: Storiestray -> tray.trayAdapter.differ.currentList.indexOfFirst { it.username == "bob_cooks" } }
        // The safe cast yields null while another fragment is primary, so comparing with true
        // treats that case as not ready yet.
        idleUntil { (current() as? Storiestray)?.let { bob(it) >= 0 && it.storiesRecyclerView!!.findViewHolderForAdapterPosition(bob(it)) != null } == true }
        val tray = current() as Storiestray
        val user = bob(tray)
        tray.storiesRecyclerView!!.findViewHolderForAdapterPosition(user)!!.itemView.performClick()
        idleUntil { (current() as? Singlestorypreview)?.view?.findViewById<RecyclerView>(R.id.storiesRv)?.findViewHolderForAdapterPosition(0) != null }
        val preview = current() as Singlestorypreview
        // The story at position 0 of the single-user preview is the one whose menu is opened and
        // downloaded.
        preview.requireView().findViewById<RecyclerView>(R.id.storiesRv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { navHost.childFragmentManager.fragments.any { it is MediaContentMenu && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is MediaContentMenu } as MediaContentMenu
        assertEquals("stories", menu.args.mediaContentMenuInfo.type)
        assertEquals(View.VISIBLE, menu.playbt!!.visibility)

        menu.savebt!!.performClick()
        // The story is read from the preview's adapter to learn whether it is a video, which
        // decides between Movies and Pictures for the expected folder.
        val story = preview.storiesAdapter.differ.currentList[0]
        val folder = File(Environment.getExternalStoragePublicDirectory(if (story.isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES), "IG-Stories/Bob Cooks/bob_cooks")
        idleUntil { folder.listFiles()?.size == 1 && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.playdownloaded) != null }
        assertEquals(1, folder.listFiles()!!.size)
        // Each logged request reads as "GET <path> ..."; the text between "GET " and the next
        // space is the path, and the story's url must end with one of them, showing the file came
        // from the story's own address.
        assertTrue(service.stub.requests().any { story.url.endsWith(it.substringAfter("GET ").substringBefore(" ")) })
    }
}
