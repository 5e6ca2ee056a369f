/*
 * Robolectric tests that open the tray player at one user's page through shownPage, then drive the
 * sheets and popup menu that page opens. Each test checks the sheet's views, the intents it
 * starts, the requests logged by the service rule's server and the shared players kept in
 * PlayerCache. Every step that waits for asynchronous work goes through the base class's
 * idleUntil. The base class's @After releases the static players, so one test's player state does
 * not carry into the next.
 */
package com.app.instastorytale.tray

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The tray player's story sheets and menu, opened from the story on show. */
@RunWith(RobolectricTestRunner::class)
class StorySheetsTest : TrayPlayerScreens() {
    @Before
    fun signIn() {
        // The cookie is static state on the auth manager. Setting it before each test means it is
        // in place before shownPage builds the activity, and it stays set for the tests that
        // follow.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
    }

    // MENU-10: the mentions button lists the users that the story on show mentions; a tap on one
    // opens that user's profile
    @Test
    fun mentionsButtonListsTheMentionedUsers() {
        val alice = shownPage("alice_travels")
        alice.mentionsButton!!.performClick()
        // sheet gives null until the fragment exists and its view has been created, so this wait
        // covers both the transaction and view creation.
        idleUntil { sheet<StoryMentionedUsers>() != null }
        val list = sheet<StoryMentionedUsers>()!!.requireView().findViewById<RecyclerView>(R.id.mentionsList)
        // The list fills asynchronously. The wait for two rows comes first because the lines below
        // read rows 0 and 1, and getChildAt gives null for a row not yet laid out.
        idleUntil { list.childCount == 2 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mentionusername).text.toString() }
        assertEquals(listOf("bob_cooks", "carol_art"), names)
        assertEquals("Carol Art", list.getChildAt(1).findViewById<TextView>(R.id.mentionfullname).text.toString())
        list.getChildAt(0).performClick()
        // nextStartedActivity pops the intent recorded from the row's click; its data string is
        // the mentioned user's profile page.
        assertEquals("https://www.instagram.com/bob_cooks/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    // MENU-7, 8, 9: the music line opens the story's track, fetched from the service and played on
    // the shared music player; the download button saves the track (a second tap cancels it); the
    // artist's name opens the artist's profile
    @Test
    fun musicLineOpensTheTrackToPlaySaveAndSeeItsArtist() {
        // The token is set before the page opens, so it is already there when the track is
        // fetched. Like the cookie, it is static state that later tests also see.
        InstagramAuthSessionManager.csrfToken = "stub-csrf"
        val alice = shownPage("alice_travels")
        // The tap layer is clicked only after the music line shows, that is, once the story's
        // music info has arrived.
        idleUntil { alice.musicText?.visibility == View.VISIBLE }
        alice.tapLayer!!.performClick()
        // A media item on the shared music player means the track was fetched and handed to the
        // player, so the sheet read next already exists.
        idleUntil { PlayerCache.musicPlayer?.currentMediaItem != null }
        val music = sheet<StoryMusicInfoAndPlayer>()!!
        assertEquals("Sunny Road", music.requireView().findViewById<TextView>(R.id.musicName).text.toString())
        assertEquals(service.stub.baseUrl() + "/media/song.m4a", PlayerCache.musicPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The request log must hold a music request that carries the story's track id.
        assertTrue(service.stub.requests().any { it.startsWith("GET /api/v1/clips/music") && it.contains("618000000000001") })

        val status = music.downloadStatusText!!
        // Two clicks with no idling between them: the first starts a download and the second
        // cancels it, so the status settles on the not-saved message.
        music.downloadButton!!.performClick()
        music.downloadButton!!.performClick()
        idleUntil { status.text.toString() == "The track was not saved" }
        assertEquals("The track was not saved", status.text.toString())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "IG-Stories/Sunny Road.m4a")
        // A third click lets the download finish; the saved file must then be as long as the file
        // the server serves.
        music.downloadButton!!.performClick()
        idleUntil { status.text.toString() == "Saved in Music/IG-Stories" }
        // The served file is read by a path relative to the working directory.
        assertEquals(File("stubs/server/data/media/song.m4a").length(), saved.length())

        music.requireView().findViewById<View>(R.id.artistName).performClick()
        // The artist link's intent appears only after idling. peekNextStartedActivity waits for it
        // without consuming it, so the next line can still pop it.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("https://www.instagram.com/dave_music/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    // MENU-12: a tap on a story's sticker opens the story links sheet, whose button opens what the
    // sticker names: here the link, then the location
    @Test
    fun stickerTapOpensTheStoryLinksSheet() {
        val alice = shownPage("alice_travels")
        val bar = alice.stickersBar!!
        // Clicks the sticker whose text equals label, waits for the links sheet and returns its
        // button. first throws NoSuchElementException if no sticker has that text.
        val tap = { label: String ->
            (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.first { it.text == label }.performClick()
            idleUntil { sheet<storylinks>() != null }
            sheet<storylinks>()!!.requireView().findViewById<TextView>(R.id.storylinkbt)
        }
        val link = tap("example.com/lisbon-guide")
        assertEquals("example.com/lisbon-guide", link.text.toString())
        link.performClick()
        assertEquals("https://example.com/lisbon-guide", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        // Popping the back stack closes the first links sheet, so the null wait succeeds and the
        // second tap finds a new sheet, not the old one.
        controller.get().navController.popBackStack()
        idleUntil { sheet<storylinks>() == null }
        val location = tap("Lisbon")
        // For a location sticker the button shows "View Location" instead of the sticker's text.
        assertEquals("View Location", location.text.toString())
        location.performClick()
        assertEquals("https://www.instagram.com/explore/locations/213385402/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    // MENU-6: the overflow menu pauses and plays the story on show, loops and mutes it; as it
    // closes, the system bars hide again (immersive mode)
    @Test
    fun overflowMenuPausesLoopsAndMutes() {
        val alice = shownPage("alice_travels")
        // The right tap moves to the second story, the video, so the menu's actions land on the
        // shared exoPlayer.
        tapRight(alice.touchLayer!!)
        val video = service.stub.baseUrl() + "/media/clip.mp4"
        idleUntil { PlayerCache.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString() == video }
        val button = alice.requireView().findViewById<View>(R.id.menuButton)
        button.performClick()
        // The menu object is kept here and read again after the second button click.
        val menu = alice.getPopupMenu().menu
        assertEquals("Pause", menu.getItem(0).title.toString())
        menu.performIdentifierAction(R.id.playerPause, 0)
        assertEquals(false, PlayerCache.exoPlayer!!.playWhenReady)
        menu.performIdentifierAction(R.id.playerLoop, 0)
        menu.performIdentifierAction(R.id.playerMute, 0)
        // Reopening the menu refreshes its items to the new state: item 0 reads Play, item 3
        // (loop) is checked and item 4 reads Unmute.
        button.performClick()
        assertEquals("Play", menu.getItem(0).title.toString())
        assertTrue(menu.getItem(3).isChecked)
        assertEquals("Unmute", menu.getItem(4).title.toString())
        assertEquals(Player.REPEAT_MODE_ALL, PlayerCache.exoPlayer!!.repeatMode)
        assertEquals(0f, PlayerCache.exoPlayer!!.volume)
        // The pause item toggles, so its second use resumes playback.
        menu.performIdentifierAction(R.id.playerPause, 0)
        assertEquals(true, PlayerCache.exoPlayer!!.playWhenReady)

        val window = controller.get().window
        // After the menu's use, the window's bars are set to show only transiently on a swipe,
        // which is the immersive setting.
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, WindowInsetsControllerCompat(window, window.decorView).systemBarsBehavior)
    }
}
