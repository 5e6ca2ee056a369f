/*
 * Drives the highlight player through the full UI path of sign-in, profile highlights tab,
 * highlight cover, item grid, item menu and Play. Every test starts by calling openPlayer, which
 * also sets the controller and nav host fields that tearDown and the checks read. The tests then
 * move the main looper's clock by the player's PICTURE_MS to step from the picture item to the
 * video item, and check the index, the shared ExoPlayer's media, closing, tapping back and
 * looping.
 */
package com.app.instastorytale.prh

import com.app.instastorytale.search.openUserInPostsHost
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.HighlightReelsPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** PRH-9: an item's Play opens the highlight player on the items of its highlight, which it plays one after another. */
@RunWith(RobolectricTestRunner::class)
class HighlightPlayerTest {
    /**
     * Applied to every test in the class.
     */
    @get:Rule
    val service = ServiceStubRule()

    /**
     * Set only inside openPlayer. A test that does not call openPlayer would make tearDown fail
     * when it reads this uninitialized property.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.destroy()
    }

    /**
     * Kept as a field because the tests read the back stack through it after the player closes.
     */
    private lateinit var navHost: Fragment

    /** alice_travels' first highlight, its first item's menu Play: the player on its first item. */
    private fun openPlayer(): HighlightMediaPlayer {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Opens alice_travels in the posts host on the highlights tab and returns that host
        // fragment.
        val host = openUserInPostsHost(activity, R.id.highlights_tab, "alice_travels")
        navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // The covers fragment is attached before its view exists, so the wait also requires a
        // view.
        idleUntil { host.childFragmentManager.fragments.any { it is HighlightReelsPreview && it.view != null } }
        val covers = host.childFragmentManager.fragments.first { it is HighlightReelsPreview } as HighlightReelsPreview
        val list = covers.requireView().findViewById<RecyclerView>(R.id.highlightReelsRv)
        // findViewHolderForAdapterPosition stays null until the list has laid out its first row.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The wait needs exactly two items, the picture and the video that the player steps
        // through later. A grid caught with fewer items would fail the index checks.
        idleUntil { (navHost.childFragmentManager.primaryNavigationFragment as? AllhighlightsOfIndividual)?.adapter?.itemCount == 2 }

        // The items just loaded are the cached list the player reads; the first item's menu plays it
        val items = navHost.childFragmentManager.primaryNavigationFragment as AllhighlightsOfIndividual
        val grid = items.requireView().findViewById<RecyclerView>(R.id.highlightsRv)
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // The click targets the preview inside the item, not the whole row, and it opens the
        // item's menu rather than the player.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.highlightpreview).performClick()
        idleUntil { navHost.childFragmentManager.fragments.any { it is MediaContentMenu && it.view != null } }
        (navHost.childFragmentManager.fragments.first { it is MediaContentMenu } as MediaContentMenu).playbt!!.performClick()
        // The player replaces the grid as the primary navigation fragment, which is why closing it
        // lands back on AllhighlightsOfIndividual.
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is HighlightMediaPlayer }
        return navHost.childFragmentManager.primaryNavigationFragment as HighlightMediaPlayer
    }

    @Test
    fun playerShowsThePictureThenPlaysTheVideoThenCloses() {
        val player = openPlayer()
        // The index and image checks only run once playbackState has reached 3.
        idleUntil { player.playbackState == 3 }
        assertEquals(0, player.currentIndex)
        assertNotNull(player.previewImage!!.drawable)
        assertEquals(View.GONE, player.progressLayout!!.visibility)

        // The picture's time runs out: the video follows on the shared player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HighlightMediaPlayer.PICTURE_MS + 500))
        // idleFor has already advanced the clock 500 ms past PICTURE_MS. idleUntil then lets any
        // remaining posted work run until index 1 is reached.
        idleUntil { player.currentIndex == 1 }
        assertEquals(1, player.currentIndex)
        // The video is played by the ExoPlayer held in PlayerCache, not by one owned by the player
        // fragment.
        assertEquals(true, PlayerCache.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/clip.mp4"))

        // The video's end, or a tap, on the last item closes the player
        player.view?.findViewById<View>(R.id.nextArea)?.performClick()
        // Index 1 is the last of the two items, so a tap on the right area closes the player.
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is AllhighlightsOfIndividual }
        assertEquals(true, navHost.childFragmentManager.primaryNavigationFragment is AllhighlightsOfIndividual)
    }

    // A tap on the left of the first item shows it again and starts its time anew
    @Test
    fun aTapBackOnTheFirstItemStartsItsTimeAgain() {
        val player = openPlayer()
        idleUntil { player.playbackState == 3 }
        // At index 0 there is nothing before it, so the index stays 0.
        player.requireView().findViewById<View>(R.id.previousArea).performClick()
        assertEquals(0, player.currentIndex)
        // The full PICTURE_MS plus 500 ms is counted from the tap, not from when the item first
        // showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HighlightMediaPlayer.PICTURE_MS + 500))
        idleUntil { player.currentIndex == 1 }
        assertEquals(1, player.currentIndex)
    }

    // MENU-6: the overflow menu's loop keeps the picture on show past its time; the menu shows it checked
    @Test
    fun overflowMenuLoopsTheItemOnShow() {
        val player = openPlayer()
        idleUntil { player.playbackState == 3 }
        val button = player.requireView().findViewById<View>(R.id.menuButton)
        button.performClick()
        val menu = player.getPopupMenu().menu
        // While the item plays, the first entry offers Pause.
        assertEquals("Pause", menu.getItem(0).title.toString())
        // Triggers the loop entry as if the user picked it, without showing the popup.
        menu.performIdentifierAction(R.id.playerLoop, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HighlightMediaPlayer.PICTURE_MS + 500))
        // Had the loop not taken effect, the same wait would have moved the index to 1, as in the
        // tests above.
        assertEquals(0, player.currentIndex)
        button.performClick()
        // The fourth entry is the loop, and it reads checked after the menu is opened again.
        assertEquals(true, menu.getItem(3).isChecked)
    }
}
