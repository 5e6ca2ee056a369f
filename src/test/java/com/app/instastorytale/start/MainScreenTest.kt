/*
 * Launches the app as the launcher does, first StartupActivity with ACTION_MAIN and then
 * MainActivity with the intent it started. It then checks navigation: drawer positions lead to
 * their destinations and posts tabs, the stored home screen index picks the first destination, and
 * the theme index sets AppCompat's default night mode. Preferences come from the application's DI
 * component, so values written before launchMain are the ones the activities read.
 */
package com.app.instastorytale.start

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen as the launcher opens it: drawer items, default screen, night mode. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val prefs get() = (app.generatedComponent() as AppComponent).sharedPrefRepository()

    private fun launchMain(): MainActivity {
        Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // The intent StartupActivity started is replayed into MainActivity, so the main screen
        // receives exactly what the launcher passed on.
        val next = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The navigation graph is set up asynchronously, so the launch waits until a destination
        // exists.
        idleUntil { main.navController.currentDestination != null }
        return main
    }

    private fun MainActivity.tapDrawerItem(position: Int) {
        val menu = findViewById<NavigationView>(R.id.navifationView).menu
        // Items are tapped by menu position, so the positions used below depend on the drawer
        // menu's order.
        menu.performIdentifierAction(menu.getItem(position).itemId, 0)
        // Twenty rounds of idling with short sleeps give navigation and fragment transactions time
        // to settle; no condition is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    // START-5/6/7: each drawer item reaches its screen; the posts items pick their tab
    @Test
    fun drawerItemsReachTheirScreens() {
        val main = launchMain()
        assertEquals(R.id.home_fragment, main.navController.currentDestination!!.id)
        // Position 0 comes last so the loop ends on the home screen, the state the tab loop starts
        // from.
        for ((position, destination) in listOf(1 to R.id.storiesModeSelector, 5 to R.id.choose_Offline_Story_Posts,
                6 to R.id.searchUserForProfileOnIg, 10 to R.id.settings, 11 to R.id.aboutus2, 0 to R.id.home_fragment)) {
            main.tapDrawerItem(position)
            assertEquals(destination, main.navController.currentDestination!!.id)
        }
        // Positions 3, 4 and 2 all go to the posts host and select tabs 1, 2 and 0, read through
        // the static Tab_layout.selectedTab.
        for ((position, tab) in listOf(3 to 1, 4 to 2, 2 to 0)) {
            // Going home first makes each posts tap a fresh navigation rather than a tap made
            // while already on the posts host.
            main.tapDrawerItem(0)
            main.tapDrawerItem(position)
            assertEquals(R.id.tab_layout, main.navController.currentDestination!!.id)
            assertEquals(tab, Tab_layout.selectedTab)
        }
        // Posts again while on the posts host stays there; refresh rebuilds the current screen
        val depth = main.navController.currentBackStack.value.size
        main.tapDrawerItem(2)
        assertEquals(depth, main.navController.currentBackStack.value.size)
        // After position 9, both the destination and the selected tab are unchanged.
        main.tapDrawerItem(9)
        assertEquals(R.id.tab_layout, main.navController.currentDestination!!.id)
        assertEquals(0, Tab_layout.selectedTab)
    }

    // START-4: the app opens on the screen chosen in settings
    @Test
    fun appOpensOnTheScreenChosenInSettings() {
        // Index 4 is written before launch, so the start lands on the offline posts chooser
        // instead of home.
        prefs.setHomeScreenIndex(4)
        assertEquals(R.id.choose_Offline_Story_Posts, launchMain().navController.currentDestination!!.id)
    }

    // START-10: the theme setting decides night mode at start and when it changes
    @Test
    fun themeSettingSetsNightMode() {
        prefs.setThemeIndex(1)
        // Activities left by earlier tests (another application instance) would follow the change too
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        launchMain()
        // Theme index 1 gives MODE_NIGHT_YES at start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        prefs.setThemeIndex(0)
        // Writing the preference alone is not enough; the change is also pushed through the static
        // MainViewModel.livetheme, and night mode follows once the looper runs.
        MainViewModel.livetheme.value = 0
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
