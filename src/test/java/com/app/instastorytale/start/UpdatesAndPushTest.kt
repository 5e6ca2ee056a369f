package com.app.instastorytale.start

import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.framework.InAppUpdatesManager.InAppUpdatesManager
import com.app.instastorytale.framework.presentation.ui.AppUpdateInfo.UpdateAvailableActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.idleUntil
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** UPD-1 and UPD-3: the update check and the push topic on start. */
@RunWith(RobolectricTestRunner::class)
class UpdatesAndPushTest {
    private val component get() = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent

    // UPD-1: a critical update (priority 5) found by the Play library opens the update screen in
    // place of the main screen
    @Test
    fun criticalUpdateOpensTheUpdateScreen() {
        val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply {
            setUpdateAvailable(2)
            setUpdatePriority(5)
        }
        InAppUpdatesManager::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }
            .set(component.inAppUpdatesManager(), fake)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        idleUntil { controller.get().isFinishing }
        val update = app.nextStartedActivity
        assertEquals(UpdateAvailableActivity::class.java.name, update.component!!.className)
        assertTrue(update.getBooleanExtra("criticalUpdate", false))
        controller.destroy()
    }

    // UPD-3: the start subscribes to the push topic "general" and keeps that it did
    @Test
    fun startSubscribesToGeneralTopic() {
        val prefs = component.sharedPrefRepository()
        assertFalse(prefs.isFcmCommonSubscribed())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { prefs.isFcmCommonSubscribed() }
        assertTrue(prefs.isFcmCommonSubscribed())
        controller.destroy()
    }
}
