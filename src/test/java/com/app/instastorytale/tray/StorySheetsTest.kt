package com.app.instastorytale.tray

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
