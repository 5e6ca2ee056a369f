/*
 * Robolectric tests that start the app signed in, by setting a session cookie on
 * InstagramAuthSessionManager before any activity is built, and check that the screens act on that
 * session. The logout test goes from the drawer to Settings, confirms the logout dialog, then
 * looks for the AuthenticationActivity launch among the started intents. It runs that activity and
 * checks that the cookie is gone afterwards. The cache test stores one tray row through the story
 * DAO before MainActivity starts and checks that the row is still there once the main looper has
 * been drained. Both tests tear the main activity down themselves.
 */
package com.app.instastorytale.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthenticationActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** LOGIN-1 and CACHE-5 with a session: the session the requests send is the one the screens see. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val service = ServiceStubRule()

    /**
     * A getter rather than a stored value, so each use casts the current test's application and
     * reads the database from its generated AppComponent.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent

    /**
     * Returns the screen now shown: the nav host fragment's primary navigation fragment. It is
     * null while navigation has not settled, and the `!!` throws if the container holds no
     * fragment at all.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    // LOGIN-1: signed in, the account row offers logout; confirming it ends the session
    @Test
    fun signedInSettingsLogsOut() {
        // Set before the activity is built, so MainActivity starts with a session.
        InstagramAuthSessionManager.cookie = "sessionid=s1; ds_user_id=1001"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Reaches Settings through the drawer item, the same way the user does.
        activity.navigationView!!.menu.performIdentifierAction(R.id.settings, 0)
        // Waits for Settings to be both the shown screen and inflated, so the requireView calls
        // below have a view to search.
        idleUntil { current(activity) is Settings && current(activity)!!.view != null }
        val settings = current(activity) as Settings
        // With a session the account row's header reads the logout string. SignInTest checks the
        // login string for the same row.
        assertEquals(activity.getString(R.string.logout), settings.requireView().findViewById<TextView>(R.id.headerText).text.toString())

        // The row click only opens a confirmation dialog; the positive button of the latest
        // MaterialDialog is what confirms the logout.
        settings.requireView().findViewById<View>(R.id.logoutbtt).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // nextStartedActivity hands out queued intents one at a time. The loop skips the others
        // until the AuthenticationActivity launch; if there is none, next ends up null and the
        // `!!` below throws.
        var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next != null && next.component?.className != AuthenticationActivity::class.java.name) {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // The extra defaults to false, so a launch without LOGOUT_MODE fails here.
        assertTrue(next!!.getBooleanExtra("LOGOUT_MODE", false))
        // The cookie is checked only after this activity has been created from the logout intent,
        // since that is when the session is seen to be cleared.
        Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup()
        assertNull(InstagramAuthSessionManager.cookie)
        controller.pause().stop().destroy()
    }

    // CACHE-5: a start with a session keeps the stored tray
    @Test
    fun startWithSessionKeepsStoryCaches() {
        InstagramAuthSessionManager.cookie = "sessionid=s1; ds_user_id=1001"
        // Uses the app's own database, so the row written below is the one MainActivity finds at
        // start.
        val dao = component.database().storyDao()
        runBlocking {
            dao.insertlivedatatrayList(listOf(livedatafortray(1, 1001, "alice_travels", "Alice", "", 1, 1, false, false, false, true, true)))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains the main looper 100 times with 10 ms pauses, about one second, so startup work
        // posted from other threads can run before the count is read.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Exactly one row: the start with a session neither cleared the stored tray nor added to
        // it.
        assertEquals(1, runBlocking { dao.getlivedatatray() }.size)
        controller.pause().stop().destroy()
    }
}
