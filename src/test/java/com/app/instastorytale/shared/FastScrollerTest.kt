/*
 * Opens the main activity under Robolectric and picks the user-search item from the drawer. It
 * waits until the navigation host's current fragment has a view, then checks that the list in that
 * view carries exactly one item decoration, which is the fast scroller. The stub service rule
 * supplies the backend the screen talks to.
 */
package com.app.instastorytale.shared

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SHARED-9: the long lists get the fast scroller (its track and thumb draw over the list). */
@RunWith(RobolectricTestRunner::class)
class FastScrollerTest {
    @get:Rule
    val service = ServiceStubRule()

    @Test
    fun userSearchListHasTheFastScroller() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.searchUserForProfileOnIg, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The navigated fragment's view exists only after the navigation has been processed, so
        // the test waits on that condition before reading it.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // The count is exact, so any second decoration added to this list would fail the test.
        assertEquals(1, list.itemDecorationCount)
        controller.destroy()
    }
}
