/*
 * Checks that each of three premium entries on the main screen leads to the payment destination.
 * Every entry is followed the same way: click, wait until the nav controller reaches payment,
 * assert, then pop back to home for the next one. All steps share one activity, built when the
 * class is created, and the static premium channel that MainActivity reads. That channel is
 * replaced before the activity is built and again after it is destroyed.
 */
package com.app.instastorytale.premium

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.idleUntil
import kotlinx.coroutines.channels.Channel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** PREM-1: the ways to the premium screen. */
@RunWith(RobolectricTestRunner::class)
class PremiumEntryTest {
    // The channel is static: a fresh one keeps the steps away from screens other tests left open
    init {
        // Init blocks and property initializers run in declaration order, so this runs before the
        // controller below builds the activity.
        MainActivity.premiumChannel = Channel()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already taken
     * through setup.
     */
    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()
    /**
     * A getter rather than a stored value, so it reads the current nav host each time it is used.
     */
    private val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    @After
    fun close() {
        controller.destroy()
        // The activity is destroyed first, then its channel is dropped.
        MainActivity.premiumChannel = Channel()
    }

    // PREM-1: home's "Go ads free", the premium card and the native interstitial each open the
    // premium screen through MainActivity's premium channel
    @Test
    fun eachPremiumEntryOpensThePremiumScreen() {
        val home = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        home.requireView().findViewById<View>(R.id.goadsfreesmall).performClick()
        // Navigation goes through the channel rather than at once, so the test waits before
        // asserting.
        idleUntil { navController.currentDestination?.id == R.id.payment }
        assertEquals(R.id.payment, navController.currentDestination?.id)

        // Going back to home gives the next entry the same starting screen.
        navController.popBackStack()
        activity.binding!!.adsfreebt!!.findViewById<View>(R.id.goadsfreesmall).performClick()
        idleUntil { navController.currentDestination?.id == R.id.payment }
        assertEquals(R.id.payment, navController.currentDestination?.id)

        navController.popBackStack()
        val interstitial = activity.binding!!.nativeInterstitialAd!!.rootLayout
        interstitial.visibility = View.VISIBLE
        interstitial.performClick()
        idleUntil { navController.currentDestination?.id == R.id.payment }
        assertEquals(View.GONE, interstitial.visibility)
        assertEquals(R.id.payment, navController.currentDestination?.id)
    }
}
