/*
 * Writes three story files into one user's offline stories folder and registers MediaStoreStandIn
 * as the media content provider. It then opens the offline chooser from the drawer and clicks
 * through the stories card, the user grid and the day-grouped grid down to the last story. Finally
 * it checks that the player host opened with one page per day and sits on the page of that story's
 * day.
 */
package com.app.instastorytale.tray

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import com.app.instastorytale.search.blankStartScreen
import mediastore.MediaStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** TRAY-4, downloads: a saved story opens the player at its day, one page per day of the user's stories. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoriesPlayerTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun mediaStore() {
        // Registered under the media authority, so the app's MediaStore queries resolve to
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        blankStartScreen()
    }

    @After
    fun close() {
        // Paused and stopped before destroy so the activity goes down through its full lifecycle.
        controller.pause().stop().destroy()
    }

    /**
     * A local wait capped at 20 seconds that advances the main looper 50 ms per round, so delayed
     * posts run. When the cap passes it returns silently and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun save(folder: String, name: String) {
        // The folder is resolved against the parent of the public Pictures directory, so the paths
        // given here start with Pictures/.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile, folder)
        dir.mkdirs()
        // The content is not checked here, only the files' folders and names.
        File(dir, name).writeBytes(byteArrayOf(1, 2, 3))
    }

    @Test
    fun savedStoryOpensThePlayerAtItsDay() {
        // The three names differ only in the number between ##; per the grid below, the first two
        // land under one day header and the third under another.
        save("Pictures/IG-Stories/Offline stories/carol/Carol C", "s##1700000300##.jpg")
        save("Pictures/IG-Stories/Offline stories/carol/Carol C", "t##1700000400##.jpg")
        save("Pictures/IG-Stories/Offline stories/carol/Carol C", "u##1700300000##.jpg")
        // Granted before setup so the start can read external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination != null }
        activity.navigationView!!.menu.performIdentifierAction(R.id.choose_Offline_Story_Posts, 0)
        idleUntil { activity.findViewById<View>(R.id.storiescard) != null }
        activity.findViewById<View>(R.id.storiescard).performClick()
        val grid = { activity.findViewById<RecyclerView?>(R.id.allmediapreviewrv) }
        // The user grid holds the single folder user, carol.
        idleUntil { activity.navController.currentDestination?.id == R.id.allmediashow && grid()?.childCount == 1 }
        grid()!!.getChildAt(0).performClick()
        // Newest first: the 18-Nov-2023 header, its story, the 14-Nov-2023 header, its two stories
        idleUntil { activity.navController.currentDestination?.id == R.id.userwiseallmediashow && grid()?.childCount == 5 }
        // Child 4 is the last item, the second story of the older day.
        grid()!!.getChildAt(4).performClick()

        val current = {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment
        }
        idleUntil { (current() as? TrayFashionPlayerHost)?.view != null }
        val host = current() as TrayFashionPlayerHost
        // Waits until page 1 has loaded both stories; runCatching absorbs reads made before the
        // adapter's fragments exist.
        idleUntil { runCatching { host.pagerAdapter.fragments[1]?.storyCount }.getOrNull() == 2 }
        assertEquals(2, host.pagerAdapter.itemCount)
        assertEquals("14-Nov-2023", host.viewModel.players[host.currentPosition]!!.date)
        // Newest-first order puts the older day at page 1, the page holding the clicked story.
        assertEquals(1, host.viewPager!!.currentItem)
        val page = host.pagerAdapter.fragments[1]!!
        // The page's userName() shows the day.
        assertEquals("14-Nov-2023", page.userName())
    }
}
