package com.app.instastorytale.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.start.ComponentTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen: the start destination with its link field and buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApplication::class)
class HomeScreenTest {

    /** The launcher opens MainActivity, whose navigation host shows the home screen. */
    fun startHome(): Home_fragment {
        Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as Home_fragment
    }

    // START-5: the start destination shows the link field and its buttons
    @Test
    fun homeScreenShowsAsStartDestination() {
        val home = startHome()
        val view = home.requireView()
        assertNotNull(home.linkInput)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pastelinkcview).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.linkcview).visibility)
        assertTrue(view.isShown)
    }
}
