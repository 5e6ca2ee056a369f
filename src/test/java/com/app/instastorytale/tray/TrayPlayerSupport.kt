/*
 * Base class for the tray player tests. It builds MainActivity with Robolectric and walks drawer →
 * Stories → following tray → one user's ring, waiting at each step with idleUntil. current and
 * sheet read the child fragment manager of the host in fragmentContainerView, while page reads the
 * player pager's fragments. openTray must run first, because it sets controller; close tears that
 * controller down after each test and releases the static players in PlayerCache.
 */
package com.app.instastorytale.tray

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray
import com.app.instastorytale.search.ServiceStubRule
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The tray player's tests: MainActivity against the service stand-in, drawer → Stories → tray → a user. */
abstract class TrayPlayerScreens {
    @get:Rule
    val service = ServiceStubRule()

    lateinit var controller: ActivityController<MainActivity>

    /** Runs the main looper, its clock moving on (the player's delays), until [done] or 20 s. */
    fun idleUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time. Each pass moves the looper clock 50 ms
        // and sleeps 5 ms so that background threads can progress. If done never becomes true, the
        // method returns silently after 20 s, and the caller's next assertion or !! fails instead.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @After
    fun close() {
        // controller is lateinit, so a test that never called openTray throws
        // UninitializedPropertyAccessException here.
        controller.pause().stop().destroy()
        // The players are static in PlayerCache; releasing and nulling them keeps one test's
        // player from being reused by the next.
        PlayerCache.exoPlayer?.release()
        PlayerCache.exoPlayer = null
        PlayerCache.musicPlayer?.release()
        PlayerCache.musicPlayer = null
    }

    /**
     * The host's primary navigation fragment is the screen on show. The !! throws if the container
     * holds no fragment.
     */
    fun current(): Fragment? =
        controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    /** Drawer → Stories → following tray; waits for the tray of the three followed users. */
    fun openTray(): Storiestray {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val menu = controller.get().findViewById<NavigationView>(R.id.navifationView).menu as MenuBuilder
        // performItemAction runs the drawer item at index 1 as a tap would.
        menu.performItemAction(menu.getItem(1), 0)
        idleUntil { current()?.view?.findViewById<View>(R.id.followingstoriesbt) != null }
        current()!!.requireView().findViewById<View>(R.id.followingstoriesbt).performClick()
        // Three is the number of followed users whose tray the server returns.
        idleUntil { (current() as? Storiestray)?.trayFilter?.itemCount == 3 }
        return current() as Storiestray
    }

    /** Taps the tray's ring of [username] and waits for the player's page of that user. */
    fun openPlayer(tray: Storiestray, username: String): TrayFashionPlayerHost {
        val ring = tray.requireView().findViewById<RecyclerView>(R.id.storiesTray)
        // All three rings must be laid out before the search, because first throws if the name is
        // not among the laid-out children.
        idleUntil { ring.childCount == 3 }
        (0 until ring.childCount).map { ring.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.storytrayusername).text == username }.performClick()
        idleUntil { (current() as? TrayFashionPlayerHost)?.view != null }
        return current() as TrayFashionPlayerHost
    }

    /**
     * runCatching turns an out-of-range index into null, and takeIf drops a fragment whose view is
     * not created yet. Together they make page safe to poll inside idleUntil.
     */
    fun page(host: TrayFashionPlayerHost, position: Int): TrayFashionSingleUserPlayer? =
        runCatching { host.pagerAdapter.fragments[position] }.getOrNull()?.takeIf { it.view != null }

    fun tapRight(view: View) {
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp at x = width − 1, y = 10, which makes a quick tap at the
        // right edge.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width - 1f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, view.width - 1f, 10f, 0))
    }

    /** The sheet of type [T] that the player opened, once its view is there. */
    inline fun <reified T : Fragment> sheet(): T? = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** Opens the player at [username]'s page and waits until its first story shows. */
    fun shownPage(username: String): TrayFashionSingleUserPlayer {
        val host = openPlayer(openTray(), username)
        // The host's "position" argument is the pager index of the tapped user.
        val position = host.requireArguments().getInt("position")
        // Clicking the container dismisses the hint over the pages before the wait for the first
        // image.
        host.binding!!.container.performClick()
        idleUntil { page(host, position)?.isImageShown == true }
        return page(host, position)!!
    }
}
