/*
 * Robolectric tests of the way to sign-in and of what happens once signed in. The first test sets
 * no session of its own and follows the account row of Settings to the Security screen. It then
 * checks that the button there starts AuthenticationActivity and that MainActivity finishes. The
 * second test sets a cookie and user id on InstagramAuthSessionManager and starts
 * AuthenticationActivity directly. It then checks both the message logged under the "Crashlytics"
 * tag and the user-info request recorded by the service stub. The user id is reset in a finally
 * block, because it is shared state that later tests would otherwise see.
 */
package com.app.instastorytale.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthenticationActivity
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.Security.Security
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** LOGIN-2 and LOGIN-5: the way to the service's sign-in, and the signed-in user's info logged. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The stub's recorded requests are what the second test checks.
     */
    @get:Rule
    val service = ServiceStubRule()

    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    // LOGIN-2: Settings' Login row opens the Security screen, whose button opens the sign-in in
    // place of the main screen
    @Test
    fun loginRowLeadsToTheSignIn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.navigationView!!.menu.performIdentifierAction(R.id.settings, 0)
        // Waits until Settings is shown and inflated before its views are searched.
        idleUntil { current(activity) is Settings && current(activity)!!.view != null }
        val settings = current(activity)!!.requireView()
        // With no session set here, the account row reads the login string instead of logout.
        assertEquals(activity.getString(R.string.login), settings.findViewById<TextView>(R.id.headerText).text.toString())
        // The same logoutbtt row leads to Security when it reads login.
        settings.findViewById<View>(R.id.logoutbtt).performClick()
        idleUntil { current(activity) is Security && current(activity)!!.view != null }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drops intents queued during startup, so the next started activity is the one the button
        // launches.
        app.clearNextStartedActivities()
        current(activity)!!.requireView().findViewById<View>(R.id.loginbt).performClick()
        assertEquals(AuthenticationActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The sign-in replaces the main screen, so MainActivity must be finishing.
        assertTrue(activity.isFinishing)
        // Only destroy is called, since the activity is already finishing.
        controller.destroy()
    }

    // LOGIN-5: with a session, the sign-in screen asks the service for the user's info, which
    // UserInfoCallback logs with the network country
    @Test
    fun signedInUserInfoIsLogged() {
        InstagramAuthSessionManager.cookie = "sessionid=s1; ds_user_id=1001"
        InstagramAuthSessionManager.userId = "1001"
        try {
            Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
            // Waits until some message has been logged under the "Crashlytics" tag.
            idleUntil { ShadowLog.getLogsForTag("Crashlytics").isNotEmpty() }
            val logged = ShadowLog.getLogsForTag("Crashlytics").first().msg
            // The logged message is passed as the failure text, so a mismatch shows what was
            // actually logged.
            assertTrue(logged, logged.startsWith("Logged-In User Info Data =") && logged.contains("\"username\":\"alice_travels\""))
            // Checks that the request went to the cookie's user id, carried the session, and got a
            // 200 answer from the stub.
            assertTrue(service.stub.requests().contains("GET /api/v1/users/1001/info/ [session] -> 200"))
        } finally {
            // Clears the user id even when an assertion fails, so later tests do not see it.
            InstagramAuthSessionManager.userId = null
        }
    }
}
