/*
 * Covers MainActivity's downloaded-media screens: the offline/online choice, the album tiles, one
 * user's dated grid, the full-screen pager and the storage service's name parsing. Before each
 * test the media content provider is registered; each test writes small files under the public
 * storage folders with download(), opens the drawer's downloads item through openDownloads and
 * then moves on by clicks, polling with this class's own idleUntil. A file's name carries
 * ##<epoch>## so the app can date it, and its path IG-Stories/<user>/<full name>/ gives its album.
 * Every activity built is kept in controllers and destroyed after the test.
 */
package com.app.instastorytale.offline

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.offline.media.TalreZoStore
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.blankStartScreen
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import mediastore.MediaStoreStandIn
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Downloaded media: the offline/online choice, the album tiles, one user's media by date. */
@RunWith(RobolectricTestRunner::class)
class OfflineMediaTest {

    /**
     * Every MainActivity this class builds, so the After method can take down each one, including
     * the two that choiceNeedsStoragePermissionThenOpensTheMedia opens.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    // The pager's button signal is shared by the process: an earlier test's pager would act on it too
    @After
    fun closeScreens() = controllers.forEach { it.pause().stop().destroy() }

    @Before
    fun mediaStore() {
        // The provider is registered under the media authority before any activity is built, so
        // the app's MediaStore queries reach the test's provider.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        blankStartScreen()
    }

    /** The shared storage that holds the public Pictures/ and Movies/ folders. */
    private fun storage() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile

    /** A downloaded file where the app saves it (shared storage, IG-Stories/<user>/<name>/). */
    private fun download(folder: String, name: String) {
        // The folder is relative to the shared storage root, for example
        // Pictures/IG-Stories/alice/Alice A; mkdirs creates the whole chain, and the three bytes
        // give the file some content.
        val dir = File(storage(), folder)
        dir.mkdirs()
        File(dir, name).writeBytes(byteArrayOf(1, 2, 3))
    }

    /**
     * Each round moves the paused main looper's clock forward 20 ms before checking; after 5 s it
     * returns without failing, which is why the tests assert again after waiting.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** Opens the drawer's downloads item, as the user does. */
    private fun openDownloads(grant: Boolean): MainActivity {
        // A granted permission lasts for the rest of the test; with grant false nothing is granted
        // here.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        // The nav controller has no current destination until its graph is set, so the drawer
        // action waits for one.
        idleUntil { activity.navController.currentDestination != null }
        // performIdentifierAction runs the drawer item as a tap would; the item id is also the id
        // of the destination it leads to.
        activity.navigationView!!.menu.performIdentifierAction(R.id.choose_Offline_Story_Posts, 0)
        idleUntil { activity.navController.currentDestination?.id == R.id.choose_Offline_Story_Posts }
        assertEquals(R.id.choose_Offline_Story_Posts, activity.navController.currentDestination?.id)
        return activity
    }

    /**
     * The album tiles and the dated grid share the allmediapreviewrv id, so tiles() and grid()
     * both find whichever of them is on screen.
     */
    private fun tiles(activity: MainActivity): RecyclerView = activity.findViewById(R.id.allmediapreviewrv)

    /**
     * Reads only the children currently laid out, in layout order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tilestitle).text.toString()
    }

    // OFF-1: without the storage permission a card only explains; with it, it opens the media
    @Test
    fun choiceNeedsStoragePermissionThenOpensTheMedia() {
        // The denied screen is opened first because a grant cannot be taken back within the test.
        val denied = openDownloads(grant = false)
        denied.findViewById<View>(R.id.storiescard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the permission a dialog explains, and the destination stays on the choice
        // screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.choose_Offline_Story_Posts, denied.navController.currentDestination?.id)

        val activity = openDownloads(grant = true)
        activity.findViewById<View>(R.id.storiescard).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allmediashow }
        assertEquals(R.id.allmediashow, activity.navController.currentDestination?.id)
        // The stories card navigates with storyOfflineMode true in the back-stack entry's
        // arguments.
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("storyOfflineMode"))
    }

    // OFF-2: one tile per user's album, in name order; offline stories only in their own mode
    @Test
    fun downloadedMediaShowsOneTilePerAlbum() {
        // alice has one file under Pictures and one under Movies yet gets a single tile; carol's
        // file under Offline stories appears only in the stories mode.
        download("Pictures/IG-Stories/bob/Bob B", "p##1700000000##.jpg")
        download("Movies/IG-Stories/alice/Alice A", "v##1700000100##.mp4")
        download("Pictures/IG-Stories/alice/Alice A", "p##1700000200##.jpg")
        download("Pictures/IG-Stories/Offline stories/carol/Carol C", "s##1700000300##.jpg")

        val activity = openDownloads(grant = true)
        activity.findViewById<View>(R.id.postcard).performClick()
        idleUntil { tiles(activity).childCount == 2 }
        // Tiles are sorted by name, so alice comes before bob even though bob's file was written
        // first.
        assertEquals(listOf("alice", "bob"), titles(tiles(activity)))

        // Back returns to the choice screen; the stories card then lists only the Offline stories
        // album.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.navController.currentDestination?.id == R.id.choose_Offline_Story_Posts }
        activity.findViewById<View>(R.id.storiescard).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allmediashow && tiles(activity).childCount == 1 }
        assertEquals(listOf("carol"), titles(tiles(activity)))
    }

    // OFF-2: nothing downloaded shows the empty-storage message
    @Test
    fun emptyStorageShowsTheMessage() {
        val activity = openDownloads(grant = true)
        activity.findViewById<View>(R.id.postcard).performClick()
        // findViewById can return null until the screen is inflated, hence the safe call inside
        // the wait.
        idleUntil { activity.findViewById<View>(R.id.nomedia)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nomedia).visibility)
        assertEquals(0, tiles(activity).childCount)
    }

    /** Opens the downloaded media and then alice's album, as the user does. */
    private fun openAlice(): MainActivity {
        // alice gets a picture and a video 200000 s (over two days) later, and bob one picture;
        // her grid then has four children, a date header and its file for each day.
        download("Pictures/IG-Stories/alice/Alice A", "p##1700000000##.jpg")
        download("Movies/IG-Stories/alice/Alice A", "v##1700200000##.mp4")
        download("Pictures/IG-Stories/bob/Bob B", "b##1700000000##.jpg")
        val activity = openDownloads(grant = true)
        activity.findViewById<View>(R.id.postcard).performClick()
        idleUntil { tiles(activity).childCount == 2 }
        // Child 0 is alice's tile, since tiles are sorted by name.
        tiles(activity).getChildAt(0).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.userwiseallmediashow && grid(activity).childCount == 4 }
        return activity
    }

    private fun grid(activity: MainActivity): RecyclerView = activity.findViewById(R.id.allmediapreviewrv)

    // OFF-4: an album opens that user's files, newest first, under a header for each day
    @Test
    fun albumShowsTheUsersMediaByDate() {
        val activity = openAlice()
        // Newest first: cell 0 is the header of the video's day, cell 1 the video, cell 2 the
        // earlier header and cell 3 the picture, which shows no video icon.
        val cells = (0 until 4).map { grid(activity).getChildAt(it) }
        assertEquals("17-Nov-2023", cells[0].findViewById<TextView>(R.id.mediadate).text.toString())
        assertEquals(View.VISIBLE, cells[1].findViewById<View>(R.id.videoicon).visibility)
        assertEquals("14-Nov-2023", cells[2].findViewById<TextView>(R.id.mediadate).text.toString())
        assertEquals(View.GONE, cells[3].findViewById<View>(R.id.videoicon).visibility)
        assertEquals("alice Media", activity.findViewById<Toolbar>(R.id.topAppBar).title.toString())
    }

    // OFF-5: a long press selects a file; delete, confirmed, removes it from storage and the list
    @Test
    fun selectedMediaIsDeletedAfterConfirmation() {
        val activity = openAlice()
        // Child 1 is the video; a long press starts selection, shown by the delete item and the
        // count 1 as the toolbar title.
        grid(activity).getChildAt(1).performLongClick()
        idleUntil { activity.findViewById<Toolbar>(R.id.topAppBar).menu.findItem(R.id.storydelete)?.isVisible == true }
        assertEquals("1", activity.findViewById<Toolbar>(R.id.topAppBar).title.toString())
        activity.findViewById<Toolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.storydelete, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // After the delete only the picture's header and the picture remain.
        idleUntil { grid(activity).childCount == 2 }
        assertEquals(2, grid(activity).childCount)
        assertFalse(File(storage(), "Movies/IG-Stories/alice/Alice A/v##1700200000##.mp4").exists())
        assertTrue(File(storage(), "Pictures/IG-Stories/alice/Alice A/p##1700000000##.jpg").exists())
    }

    private fun pager(activity: MainActivity): ViewPager2 = activity.findViewById(R.id.mediapager)

    /** The page the pager shows, found as the pager keeps it (tag "f" + item id). */
    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * host's child fragment manager holds the pager's page fragments; getItemId for the current
     * position rebuilds the tag, so the lookup follows the page after a swipe and fails with !! if
     * that page has not been created.
     */
    private fun shownPage(activity: MainActivity): View {
        val host = host(activity)
        val pager = pager(activity)
        val id = pager.adapter!!.getItemId(pager.currentItem)
        return host.childFragmentManager.findFragmentByTag("f$id")!!.requireView()
    }

    // OFF-6/OFF-7: a file opens in the pager at its own page; the page shown is kept as the user swipes
    @Test
    fun fileOpensInThePagerAtItsPage() {
        val activity = openAlice()
        grid(activity).getChildAt(3).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allSingleMediaPreviewHost && pager(activity).adapter?.itemCount == 2 }
        // Cell 3 is the older picture, so the pager, holding alice's two files newest first, opens
        // at index 1.
        assertEquals(1, pager(activity).currentItem)
        assertEquals(View.GONE, shownPage(activity).findViewById<View>(R.id.singlemediavideomark).visibility)
        pager(activity).setCurrentItem(0, true)
        // The host writes the shown position into its own arguments as pages change; waiting on it
        // confirms the swipe was recorded there.
        idleUntil { host(activity).requireArguments().getInt("position") == 0 }
        assertEquals(0, host(activity).requireArguments().getInt("position"))
        assertEquals(View.VISIBLE, shownPage(activity).findViewById<View>(R.id.singlemediavideomark).visibility)
    }

    // SET-5: the pager slides with the page effect stored for downloaded media ("Cube" turns the page)
    @Test
    fun pagerSlidesWithTheStoredOfflineEffect() {
        // Stored before the activity opens so the pager picks up Cube when it is set up.
        SharedPrefRepository(RuntimeEnvironment.getApplication()).setOfflineAnimation("Cube")
        val activity = openAlice()
        grid(activity).getChildAt(3).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allSingleMediaPreviewHost && pager(activity).adapter?.itemCount == 2 }
        val pager = pager(activity)
        // A fake drag by a third of the width leaves the page partway through its slide.
        pager.beginFakeDrag()
        pager.fakeDragBy(pager.width / 3f)
        // ViewPager2's child 0 is its inner RecyclerView; the page inside has a non-zero rotationY
        // only if the stored page effect was applied during the drag.
        assertNotEquals(0f, (pager.getChildAt(0) as RecyclerView).getChildAt(0).rotationY)
        // Ends the fake drag so the pager is not left in its dragging state.
        pager.endFakeDrag()
    }

    // OFF-8/OFF-9: a tap on the file hides and shows the controls; the video's delete button
    // removes the file shown
    @Test
    fun fileShownInThePagerIsDeleted() {
        val activity = openAlice()
        // Cell 1 is the video, so the pager opens at index 0 on the video page.
        grid(activity).getChildAt(1).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allSingleMediaPreviewHost && pager(activity).adapter?.itemCount == 2 }
        val controls = activity.findViewById<View>(R.id.actionslayout)
        // The first tap on the page's image hides the actionslayout controls and the second shows
        // them again.
        shownPage(activity).findViewById<View>(R.id.singlemediaimage).performClick()
        idleUntil { controls.visibility == View.GONE }
        assertEquals(View.GONE, controls.visibility)
        shownPage(activity).findViewById<View>(R.id.singlemediaimage).performClick()
        idleUntil { controls.visibility == View.VISIBLE }

        // After videobutton1 the adapter drops to one page; back on the grid, one header and one
        // file remain.
        shownPage(activity).findViewById<View>(R.id.videobutton1).performClick()
        idleUntil { pager(activity).adapter?.itemCount == 1 }
        assertEquals(1, pager(activity).adapter!!.itemCount)
        assertFalse(File(storage(), "Movies/IG-Stories/alice/Alice A/v##1700200000##.mp4").exists())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.navController.currentDestination?.id == R.id.userwiseallmediashow && grid(activity).childCount == 2 }
        assertEquals(2, grid(activity).childCount)
    }

    // OFF-3: opened from the story player, all downloaded files by date; the selected file is
    // deleted after confirmation and the title returns
    @Test
    fun allMediaSelectionIsDeletedAfterConfirmation() {
        download("Pictures/IG-Stories/alice/Alice A", "p##1700000000##.jpg")
        download("Pictures/IG-Stories/bob/Bob B", "b##1700200000##.jpg")
        val activity = openDownloads(grant = true)
        // Navigating straight to allmediashow with no arguments lists every user's files by date:
        // two files on different days give two headers and two files.
        activity.navController.navigate(R.id.allmediashow)
        idleUntil { grid(activity).childCount == 4 }
        // Child 1 is the newer file, bob's, so that is the one deleted.
        grid(activity).getChildAt(1).performLongClick()
        val toolbar = activity.findViewById<Toolbar>(R.id.topAppBar)
        idleUntil { toolbar.menu.findItem(R.id.storydelete)?.isVisible == true }
        assertEquals("1", toolbar.title.toString())
        toolbar.menu.performIdentifierAction(R.id.storydelete, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idleUntil { grid(activity).childCount == 2 }
        assertEquals(2, grid(activity).childCount)
        assertFalse(File(storage(), "Pictures/IG-Stories/bob/Bob B/b##1700200000##.jpg").exists())
        // Once the deletion is done, the toolbar title changes back from the selection count to
        // the screen's own title.
        assertEquals("Downloaded-Media", toolbar.title.toString())
    }

    // The storage service's rules: a file's time comes from "##<epoch>##" in its name (also in a
    // renamed copy "… (1)"), a broken number gives 0; the album is the folder after IG-Stories
    @Test
    fun storageServiceReadsTimeFromNamesAndAlbumFromPath() {
        // The store is built from the application's content resolver and context; the parsing
        // checks below touch no files.
        val store = TalreZoStore(RuntimeEnvironment.getApplication().contentResolver, RuntimeEnvironment.getApplication())
        // The epoch must sit between two ## markers; a copy suffix such as " (1)" after the
        // closing marker is accepted, a missing closing marker is not.
        assertTrue(store.isEpochName("p##1700000000##.jpg") && store.isEpochName("p##1700000000## (1).jpg"))
        assertFalse(store.isEpochName("p##1700000000.jpg"))
        assertEquals(1700000000L, store.getEpochFromName("p##1700000000## (1).jpg"))
        // "17x" is not a number, so the epoch falls back to 0.
        assertEquals(0L, store.getEpochFromName("p##17x##.jpg"))
        // The album is the folder just after IG-Stories, or just after Offline stories when the
        // last argument is true; the full-name folder passed second is never the album.
        assertEquals("alice", store.getAlbumName("Pictures/IG-Stories/alice/Alice A/", "Alice A", false))
        assertEquals("alice", store.getAlbumName("Movies/IG-Stories/alice/Alice A/", "Alice A", false))
        assertEquals("carol", store.getAlbumName("Pictures/IG-Stories/Offline stories/carol/Carol C/", "Carol C", true))
    }

    /**
     * Sends a two-finger event centred on x 100: pointer 0 sits at 100 - span and pointer 1 at 100
     * + span, so the fingers are 2 × span apart. The event is returned after it has been sent.
     */
    private fun pinch(view: View, action: Int, span: Float): MotionEvent {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 100f + (if (it == 0) -span else span); y = 100f } }
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0).also { view.dispatchTouchEvent(it) }
    }

    // OFF-9: a pinch zooms the picture and stops swiping to another file until it ends
    @Test
    fun pinchZoomsThePictureAndHoldsThePager() {
        val activity = openAlice()
        grid(activity).getChildAt(3).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.allSingleMediaPreviewHost && pager(activity).adapter?.itemCount == 2 }
        val image = shownPage(activity).findViewById<View>(R.id.singlemediaimage)
        // POINTER_DOWN with index 1 shifted in puts the second finger down at span 20, that is 40
        // px apart.
        pinch(image, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20f)
        // Moves widen the span from 30 to 150 in steps of 10, taking the fingers from 60 to 300 px
        // apart, which scales the image up.
        for (span in 30..150 step 10) pinch(image, MotionEvent.ACTION_MOVE, span.toFloat())
        // While the pinch lasts the pager's user input is turned off, so a drag cannot change
        // page.
        idleUntil { !pager(activity).isUserInputEnabled }
        assertFalse(pager(activity).isUserInputEnabled)
        assertTrue(image.scaleX > 1f)
        // Lifting the second finger ends the pinch, after which input on the pager is turned back
        // on.
        pinch(image, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f)
        idleUntil { pager(activity).isUserInputEnabled }
        assertTrue(pager(activity).isUserInputEnabled)
    }
}
