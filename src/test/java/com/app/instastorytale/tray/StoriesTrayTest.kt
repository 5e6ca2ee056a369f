/*
 * Opens the stories mode chooser from the drawer of a fresh MainActivity against the stub service
 * and checks where each button leads. It also checks how the tray behaves: the followed users it
 * lists and filters, its login prompt without a session, and its offline banner driven through
 * ConnectivityManager callbacks. Two cache tests cover the profile-picture worker and the clearing
 * of stored tray data on a start without a session. A session is simulated by setting the static
 * cookie on InstagramAuthSessionManager before the tray opens.
 */
package com.app.instastorytale.tray

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.RoomComponents.livedatafortray
import kotlinx.coroutines.runBlocking
import androidx.work.impl.WorkManagerImpl
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** TRAY-1..3: the stories mode chooser, the tray of followed users and its offline banner. */
@RunWith(RobolectricTestRunner::class)
class StoriesTrayTest {
    @get:Rule
    val service = ServiceStubRule()

    /**
     * The fragment the navigation host currently shows, or null before one is set.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    /** The drawer's "Stories mode" item, then one of the two buttons of the mode chooser. */
    private fun choose(button: Int): Fragment? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.navifationView).menu as MenuBuilder
        // performItemAction on the MenuBuilder runs the item at position 1 as a tap would.
        menu.performItemAction(menu.getItem(1), 0)
        // Waits for the chooser's button, clicks it, then waits for it to disappear, which marks
        // the navigation away from the chooser as done.
        idleUntil { current(activity)?.view?.findViewById<View>(button) != null }
        current(activity)!!.requireView().findViewById<View>(button).performClick()
        idleUntil { current(activity)?.view?.findViewById<View>(button) == null }
        return current(activity)
    }

    private fun openTray(): Storiestray = choose(R.id.followingstoriesbt) as Storiestray

    @Test
    fun modeChooserOpensTheSearchOnTheService() {
        assertTrue(choose(R.id.searchstoriesbt) is SearchStoriesOnIgFragment)
    }

    @Test
    fun trayShowsFollowedUsersWithStoriesAndFilters() {
        // Set before the tray opens so its first load runs with a session.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val tray = openTray()
        // Waits for both three users and the end of the refresh, so the list checked is the loaded
        // one.
        idleUntil { tray.trayAdapter.itemCount == 3 && tray.swipeRefreshLayout?.isRefreshing == false }
        assertEquals(setOf("alice_travels", "bob_cooks", "carol_art"), tray.trayAdapter.differ.currentList.map { it.username }.toSet())
        assertEquals(3, tray.trayFilter.itemCount)
        // Typing "carol" narrows the filter from 3 items to 1, leaving carol_art.
        tray.requireView().findViewById<EditText>(R.id.trayFilterInput).setText("carol")
        idleUntil { tray.trayFilter.itemCount == 1 }
        assertEquals(1, tray.trayFilter.itemCount)
    }

    // LOGIN-3: without a session the tray asks for a login and offers a retry
    @Test
    fun trayWithoutSessionAsksForLogin() {
        val tray = openTray()
        val retry = tray.requireView().findViewById<View>(R.id.retryButton)
        idleUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, tray.storiesContainer!!.visibility)
        // The login request shows as a dialog.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun offlineBannerShowsAndHidesWhenBackOnline() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val tray = openTray()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A shadow network with id 1 is passed to every registered callback, as if the link
        // dropped.
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        idleUntil { tray.networkGoneLayout!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tray.networkGoneLayout!!.visibility)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        idleUntil { tray.networkStatusLayout!!.visibility == View.VISIBLE }
        // The "back online" line stays for two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, tray.networkGoneLayout!!.visibility)
        assertEquals(View.GONE, tray.networkStatusLayout!!.visibility)
    }

    private val component get() = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent

    // CACHE-2: the profile pictures of the tray's users are fetched into the file cache by the worker
    @Test
    fun trayCachesProfilePicturesOfItsUsers() {
        // Reports free blocks for the data directory through StatFs, so WorkManager can treat
        // storage as available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // WorkManager outlives a test's application in the test JVM: start it afresh on this one
        for (field in listOf("sDefaultInstance", "sDelegatedInstance"))
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // The worker waits for a validated network, which the test device reports only when told;
        // told before the tray starts, WorkManager's network tracker reads it when it starts
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the active network, the one the tracker reads when it
        // starts.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        openTray()
        val cache = component.torlaTroCacheStorageService()
        // runBlocking is used on each poll because the cache lookup suspends; a null or empty file
        // counts as not cached yet.
        idleUntil { (runBlocking { cache.getUserProfileCacheFile("carol_art") }?.length() ?: 0) > 0 }
        assertTrue(runBlocking { cache.getUserProfileCacheFile("carol_art") }!!.length() > 0)
    }

    // CACHE-5: a start without a session clears the stored tray and the cached stories
    @Test
    fun startWithoutSessionClearsStoryCaches() {
        val dao = component.database().storyDao()
        val cache = component.torlaTroCacheStorageService()
        runBlocking {
            // One stored tray row for alice_travels and one story cache file named with the
            // current epoch seconds between ##.
            dao.insertlivedatatrayList(listOf(livedatafortray(1, 1001, "alice_travels", "Alice", "", 1, 1, false, false, false, true, true)))
            cache.createStoryCacheFile("1##${System.currentTimeMillis() / 1000}##.jpg", "story".byteInputStream())
        }
        // Started with no session cookie set in this test.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { runBlocking { dao.getlivedatatray().isEmpty() } }
        assertTrue(runBlocking { dao.getlivedatatray() }.isEmpty())
        // Both the tray table and the main cache directory must be empty; a null listFiles result
        // also counts as empty.
        assertTrue(cache.let { runBlocking { it.createMainCacheDirectory() }.listFiles().isNullOrEmpty() })
    }
}
