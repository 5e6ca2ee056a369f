package com.app.instastorytale.tray

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.common.core.media.player.PlayerCache
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray
import com.app.instastorytale.search.ServiceStubRule
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** TRAY-4..8: the stories tray player, opened from a user of the tray. */
@RunWith(RobolectricTestRunner::class)
class TrayPlayerTest : TrayPlayerScreens() {
    // TRAY-4, TRAY-5, TRAY-7: the tapped user's page plays the stories (image, then video) after the
    // hint is gone; a swipe shows the next user, whose stories the page fetches
    @Test
    fun tappedUserPlaysStoriesAndSwipeShowsTheNext() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPlayer(openTray(), "alice_travels")
        val position = host.requireArguments().getInt("position")
        idleUntil { page(host, position)?.storyCount == 2 }
        val alice = page(host, position)!!
        assertEquals(1001L, alice.userId)
        assertEquals("alice_travels", alice.userName())

        // The hint over the pages goes on a tap
        host.binding!!.container.performClick()
        assertEquals(View.GONE, host.binding!!.container.visibility)
        assertEquals(false, host.viewModel.overlayState.value)

        // The image story loads through the progress loader, with a bar per story
        idleUntil { alice.isImageShown }
        assertTrue(service.stub.requests().any { it.startsWith("GET /media/photo1.jpg") })
        assertEquals(2, alice.pbAdapter.itemCount)
        assertEquals(View.GONE, alice.binding!!.txt.visibility)

        // A tap on the right plays the video story on the shared player
        tapRight(alice.touchLayer!!)
        idleUntil { PlayerCache.exoPlayer?.currentMediaItem != null }
        assertEquals(service.stub.baseUrl() + "/media/clip.mp4", PlayerCache.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1, alice.storyIndex)

        // A swipe shows the next user's page, whose stories were fetched from the service
        host.viewPager!!.currentItem = position + 1
        idleUntil { TrayFashionPlayerHost.savedPosition == position + 1 && page(host, position + 1)?.isImageShown == true }
        val next = page(host, position + 1)!!
        assertEquals(position + 1, TrayFashionPlayerHost.savedPosition)
        assertTrue(service.stub.requests().any { it.contains("reels_media") && it.contains("reel_ids=" + next.userId) })
    }

    // TRAY-8: a page whose stories could not be fetched offers a retry that fetches them again
    @Test
    fun failedStoriesAreFetchedAgainOnRetry() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val tray = openTray()
        InstagramAuthSessionManager.cookie = null
        val host = openPlayer(tray, "alice_travels")
        val position = host.requireArguments().getInt("position")
        idleUntil { page(host, position)?.binding?.txt?.visibility == View.VISIBLE }
        val alice = page(host, position)!!
        assertEquals(View.VISIBLE, alice.binding!!.storySceleton.visibility)

        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        alice.binding!!.txt.performClick()
        idleUntil { alice.storyCount == 2 && alice.isImageShown }
        assertEquals(View.GONE, alice.binding!!.txt.visibility)
    }

    // CACHE-2: with the live-stories cache on, the stories the player fetches are cached as files
    // TRAY-6: from the player, the downloads button opens all downloaded media
    @Test
    fun downloadsButtonOpensAllDownloadedMedia() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPlayer(openTray(), "bob_cooks")
        host.requireView().findViewById<View>(R.id.allMediaButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(R.id.allmediashow, controller.get().navController.currentDestination?.id)
    }

    // MENU-11: the user's name on a page opens the profile on the service's site (its app isn't installed)
    @Test
    fun userNameOpensTheProfile() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPlayer(openTray(), "bob_cooks")
        val position = host.requireArguments().getInt("position")
        idleUntil { page(host, position)?.headerText != null }
        page(host, position)!!.headerText!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://www.instagram.com/bob_cooks", intent.dataString)
        assertEquals(null, intent.`package`)
    }

    // TRAY-9: a long press on a picture story opens it zoomed, with the pinch hint until it is tapped
    @Test
    fun longPressOnAPictureOpensItZoomedWithItsHint() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPlayer(openTray(), "alice_travels")
        val position = host.requireArguments().getInt("position")
        host.binding!!.container.performClick()
        idleUntil { page(host, position)?.isImageShown == true }
        val layer = page(host, position)!!.touchLayer!!
        val time = SystemClock.uptimeMillis()
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idleUntil { controller.get().tooltip?.tooltipView?.parent != null }
        assertEquals(R.id.zoomImageStory, controller.get().navController.currentDestination?.id)
        assertEquals("Pinch to Zoom", controller.get().tooltip!!.tooltipView.text.toString())
        val prefs = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).sharedPrefRepository()
        assertTrue(prefs.shouldShowZoomHint())
        controller.get().tooltip!!.tooltipView.performClick()
        assertEquals(false, prefs.shouldShowZoomHint())
    }

    // TRAY-7's avatar: a page asks the service for the user's picture, stores it and shows the stored one
    @Test
    fun pageShowsTheStoredProfilePicture() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val host = openPlayer(openTray(), "bob_cooks")
        val position = host.requireArguments().getInt("position")
        idleUntil { page(host, position) != null }
        val avatar = page(host, position)!!.requireView().findViewById<View>(R.id.profileImage)
        val dao = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).database().storyDao()
        val stored = { runBlocking { dao.getIgProfileUrlByUsername("bob_cooks") } }
        // Glide's request on the view names the picture it shows
        val shown = { stored()?.let { avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("model=" + it.sdurl + ",") } == true }
        idleUntil(shown)
        assertTrue(service.stub.requests().any { it.contains("web_profile_info") && it.contains("username=bob_cooks") })
        assertTrue(shown())
    }

    @Test
    fun fetchedStoriesAreCachedWithTheLiveStoriesCacheOn() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance"))
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        val component = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
        component.sharedPrefRepository().setTorlaTroOfflineStatus(true)
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // A validated network, told before the app starts: WorkManager's network tracker reads it
        // when it starts (the tray's own caching starts it)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        val tray = openTray()
        openPlayer(tray, "alice_travels")
        val cache = component.torlaTroCacheStorageService()
        val cached = { runBlocking { cache.createMainCacheDirectory() }.list().orEmpty().toSet() }
        idleUntil { cached().any { it.startsWith("3001001##") } && cached().any { it.startsWith("3001002##") } }
        assertTrue(cached().any { it.startsWith("3001001##") && it.endsWith(".jpg") })
        assertTrue(cached().any { it.startsWith("3001002##") && it.endsWith(".mp4") })
    }

    // CACHE-2, CACHE-6: a story already in the cache shows from its file; the other still comes from the service
    @Test
    fun aCachedStoryPlaysFromItsFile() {
        val component = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
        component.sharedPrefRepository().setTorlaTroOfflineStatus(true)
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // alice's picture story under its cache name, as the cache's worker writes it
        val cache = component.torlaTroCacheStorageService()
        val name = "3001001##${service.now - 7200}##.jpg"
        val file = runBlocking {
            cache.createStoryCacheFile(name, File("stubs/server/data/media/photo1.jpg").inputStream())
            cache.getStoryCacheFile(name)!!.toString()
        }
        val host = openPlayer(openTray(), "alice_travels")
        val position = host.requireArguments().getInt("position")
        idleUntil { page(host, position)?.isImageShown == true }
        val alice = page(host, position)!!
        assertTrue(alice.storyImage!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("model=$file,"))

        tapRight(alice.touchLayer!!)
        idleUntil { PlayerCache.exoPlayer?.currentMediaItem != null }
        assertEquals(service.stub.baseUrl() + "/media/clip.mp4", PlayerCache.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
