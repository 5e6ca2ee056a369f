package com.app.instastorytale.tray

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer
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
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
    }

    // MENU-10: the mentions button lists the users that the story on show mentions; a tap on one
    // opens that user's profile
    @Test
    fun mentionsButtonListsTheMentionedUsers() {
        val alice = shownPage("alice_travels")
        alice.mentionsButton!!.performClick()
        idleUntil { sheet<StoryMentionedUsers>() != null }
        val list = sheet<StoryMentionedUsers>()!!.requireView().findViewById<RecyclerView>(R.id.mentionsList)
        idleUntil { list.childCount == 2 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mentionusername).text.toString() }
        assertEquals(listOf("bob_cooks", "carol_art"), names)
        assertEquals("Carol Art", list.getChildAt(1).findViewById<TextView>(R.id.mentionfullname).text.toString())
        list.getChildAt(0).performClick()
        assertEquals("https://www.instagram.com/bob_cooks/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    // MENU-7, 8, 9: the music line opens the story's track, fetched from the service and played on
    // the shared music player; the download button saves the track (a second tap cancels it); the
    // artist's name opens the artist's profile
    @Test
    fun musicLineOpensTheTrackToPlaySaveAndSeeItsArtist() {
        InstagramAuthSessionManager.csrfToken = "stub-csrf"
        val alice = shownPage("alice_travels")
        idleUntil { alice.musicText?.visibility == View.VISIBLE }
        alice.tapLayer!!.performClick()
        idleUntil { PlayerCache.musicPlayer?.currentMediaItem != null }
        val music = sheet<StoryMusicInfoAndPlayer>()!!
        assertEquals("Sunny Road", music.requireView().findViewById<TextView>(R.id.musicName).text.toString())
        assertEquals(service.stub.baseUrl() + "/media/song.m4a", PlayerCache.musicPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(service.stub.requests().any { it.startsWith("GET /api/v1/clips/music") && it.contains("618000000000001") })

        val status = music.downloadStatusText!!
        music.downloadButton!!.performClick()
        music.downloadButton!!.performClick()
        idleUntil { status.text.toString() == "The track was not saved" }
        assertEquals("The track was not saved", status.text.toString())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "IG-Stories/Sunny Road.m4a")
        music.downloadButton!!.performClick()
        idleUntil { status.text.toString() == "Saved in Music/IG-Stories" }
        assertEquals(File("stubs/server/data/media/song.m4a").length(), saved.length())

        music.requireView().findViewById<View>(R.id.artistName).performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("https://www.instagram.com/dave_music/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
