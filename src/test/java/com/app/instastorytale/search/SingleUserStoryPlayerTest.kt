/*
 * Walks from the drawer through the stories search to alice_travels' story grid, opens the media
 * menu on her first story, and presses Play to reach SingleUserStoryPlayer. That player shows a
 * picture story followed by a video story, which it hands to the shared ExoPlayer held in
 * PlayerCache. The tests check loading and progress, moving to the next story, the overflow menu's
 * pause and loop actions, and the mentions sheet. mediaMenuOnFirstStory assigns controller, and
 * close() tears down both the activity and the shared player so nothing carries over into the next
 * test.
 */
package com.app.instastorytale.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** SEARCH-5: the media menu's Play on a story of a user's preview opens the single-user player on it. */
@RunWith(RobolectricTestRunner::class)
class SingleUserStoryPlayerTest {
    /**
     * The rule provides the service with alice_travels' stories and the media they point to.
     */
    @get:Rule
    val service = ServiceStubRule()

    /**
     * This is assigned in mediaMenuOnFirstStory, which every test calls before close() runs.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        // The activity is driven through pause and stop before destroy so its fragments go through
        // the usual teardown order.
        controller.pause().stop().destroy()
        // The ExoPlayer in PlayerCache is a static shared object, so it is released and cleared
        // here to keep the next test from finding one already set up.
        PlayerCache.exoPlayer?.release()
        PlayerCache.exoPlayer = null
    }

    /**
     * This returns the nav host's current destination; dialogs and bottom sheets are looked up
     * separately among the child fragments.
     */
    private fun current(): Fragment? = controller.get().supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    /** Drawer → Stories → search "alice" → alice_travels' grid → a tap on her first story: its media menu. */
    private fun mediaMenuOnFirstStory(): MediaContentMenu {
        // The session cookie must be set before any request goes out, or the search and stories
        // calls are refused.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The menu is cast to MenuBuilder so its second item can be triggered by position with
        // performItemAction.
        val drawer = controller.get().findViewById<NavigationView>(R.id.navifationView).menu as MenuBuilder
        drawer.performItemAction(drawer.getItem(1), 0)
        // The selector counts as shown once its search card exists in the view.
        idleUntil { current()?.view?.findViewById<View>(R.id.searchstoriesbt) != null }
        current()!!.requireView().findViewById<View>(R.id.searchstoriesbt).performClick()
        idleUntil { current() is SearchStoriesOnIgFragment }
        val search = current() as SearchStoriesOnIgFragment
        val input = search.requireView().findViewById<EditText>(R.id.searchbar)
        input.setText("alice")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        val results = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        idleUntil { results.findViewHolderForAdapterPosition(0) != null }
        // The row is chosen by username, because alice_travels is not necessarily first among the
        // results for "alice".
        results.findViewHolderForAdapterPosition(search.searchAdapter.differ.currentList.indexOfFirst { it.username == "alice_travels" })!!.itemView.performClick()
        // The wait lasts until the second grid cell is bound, so both of her stories have loaded.
        idleUntil { (current() as? Singlestorypreview)?.view?.findViewById<RecyclerView>(R.id.storiesRv)?.findViewHolderForAdapterPosition(1) != null }
        val grid = current()!!.requireView().findViewById<RecyclerView>(R.id.storiesRv)
        // Tapping a story opens the media menu instead of playing the story directly.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // The menu is not the primary navigation fragment, so it is found among the nav host's
        // child fragments once its view exists.
        idleUntil { navHost.childFragmentManager.fragments.any { it is MediaContentMenu && it.view != null } }
        return navHost.childFragmentManager.fragments.first { it is MediaContentMenu } as MediaContentMenu
    }

    @Test
    fun playOnAStoryPlaysTheUsersStories() {
        val menu = mediaMenuOnFirstStory()
        // The Play button has to be visible on a story that can be played.
        assertEquals(View.VISIBLE, menu.playbt!!.visibility)
        // The grid's pictures are cached: the player's picture downloads again
        val glide = Glide.get(controller.get())
        glide.clearMemory()
        // Glide requires clearDiskCache to run off the main thread; join() waits so the cache is
        // empty before Play is pressed.
        Thread { glide.clearDiskCache() }.apply { start(); join() }
        // This is the fetch count before playing; the assertion below expects exactly one more.
        val fetched = service.stub.requests().count { it.startsWith("GET /media/photo1.jpg") }
        // Pressing Play opens the single-user player on the first story.
        menu.playbt!!.performClick()

        // After the ad step (no ad fills), the picture story loads with its progress and its bar runs
        idleUntil { (current() as? SingleUserStoryPlayer)?.playbackState == 3 }
        val player = current() as SingleUserStoryPlayer
        // The ad step ran even though no ad was filled.
        assertTrue(player.adShown)
        assertEquals(0, player.currentIndex)
        assertNotNull(player.storyImage!!.drawable)
        // The loading bar ends at 100 and is then hidden once the picture has arrived.
        assertEquals(100, player.storyProgress!!.progress)
        assertEquals(View.GONE, player.storyProgress!!.visibility)
        // Exactly one new request for the picture proves it came from the service and not from a
        // cache.
        assertEquals(fetched + 1, service.stub.requests().count { it.startsWith("GET /media/photo1.jpg") })
        // The adapter holds one progress bar for each of the user's two stories.
        assertEquals(2, player.pbAdapter.itemCount)

        // A tap moves on to the video story, which the shared player is given
        player.requireView().findViewById<View>(R.id.nextArea).performClick()
        // The move to the video happens once the shared ExoPlayer has been given a media item.
        idleUntil { PlayerCache.exoPlayer?.currentMediaItem != null }
        assertEquals(1, player.currentIndex)
        // The video's URI must be the served clip, which proves the story's own URL was handed to
        // the player.
        assertEquals(service.stub.baseUrl() + "/media/clip.mp4", PlayerCache.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    // MENU-6, MENU-10 in the single-user player: the overflow menu pauses and plays the story on
    // show; the mentions button lists the users that it mentions
    @Test
    fun overflowMenuAndMentionsOfTheStoryOnShow() {
        // This test reuses the same path into the player as the test above.
        mediaMenuOnFirstStory().playbt!!.performClick()
        idleUntil { (current() as? SingleUserStoryPlayer)?.playbackState == 3 }
        val player = current() as SingleUserStoryPlayer
        // Each click on this button shows the popup again, with the first item's title reflecting
        // the current state.
        val button = player.requireView().findViewById<View>(R.id.menuButton)
        button.performClick()
        val menu = player.getPopupMenu().menu
        // While a story is playing, the first item offers Pause.
        assertEquals("Pause", menu.getItem(0).title.toString())
        menu.performIdentifierAction(R.id.playerPause, 0)
        button.performClick()
        // After pausing, the same menu object is relabelled Play when it is shown again.
        assertEquals("Play", menu.getItem(0).title.toString())
        assertTrue(player.isPaused)

        // The mentions button opens a sheet that lists the users mentioned by the current story.
        player.mentionsButton!!.performClick()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // The sheet is a child fragment of the nav host and not a destination, so it is found by
        // type once its view exists.
        idleUntil { navHost.childFragmentManager.fragments.any { it is StoryMentionedUsers && it.view != null } }
        val list = navHost.childFragmentManager.fragments.first { it is StoryMentionedUsers }.requireView().findViewById<RecyclerView>(R.id.mentionsList)
        // The wait lasts until both mention rows have been laid out as children of the list.
        idleUntil { list.childCount == 2 }
        // The names are read from the rows in order and must come out as bob_cooks and then
        // carol_art.
        assertEquals(listOf("bob_cooks", "carol_art"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mentionusername).text.toString() })
    }

    // MENU-6: with the menu's loop on, the picture story's bar runs full and starts again, time after time
    @Test
    fun loopReplaysThePictureStory() {
        // This test reuses the same path into the player as the ones above.
        mediaMenuOnFirstStory().playbt!!.performClick()
        idleUntil { (current() as? SingleUserStoryPlayer)?.playbackState == 3 }
        val player = current() as SingleUserStoryPlayer
        player.requireView().findViewById<View>(R.id.menuButton).performClick()
        // Loop is turned on from the overflow menu for the picture story that is showing.
        player.getPopupMenu().menu.performIdentifierAction(R.id.playerLoop, 0)
        // holdermap gives the progress bar bound at position 0, which belongs to the first story.
        val bar = player.pbAdapter.holdermap[0]!!.pb
        var restarts = 0
        var last = bar.progress
        // The 30 s limit stops the loop if the bar never restarts; the assertions below then
        // report the shortfall.
        val deadline = System.currentTimeMillis() + 30_000
        // The loop ends after the second restart, once the bar has moved on from zero again.
        while (!(restarts >= 2 && last > 0) && System.currentTimeMillis() < deadline) {
            // idleFor advances the paused looper's clock by 50 ms, which lets the timed steps of
            // the bar run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            // A drop in progress marks a restart; for example, a reading of 100 followed by 4
            // counts as one.
            if (bar.progress < last) restarts++
            last = bar.progress
        }
        // Exactly two restarts show that the bar runs full and starts again more than once.
        assertEquals(2, restarts)
        assertTrue(last > 0)
        // With loop on, the player stays on the first story and never moves to the next.
        assertEquals(0, player.currentIndex)
    }
}
