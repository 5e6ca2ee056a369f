package com.app.instastorytale.premium

import android.os.Looper
import com.android.instastorytale.Application
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Qonversion start, the plan screen and the premium state, through the stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // START-1: the Application's onCreate launches Qonversion, which answers with no plan
    @Test
    fun applicationStartLaunchesQonversion() {
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        Payment.initFailed = true
        val statuses = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Main).launch { MainActivity.adsInfoLoadingStatus.collect { statuses += it } }
        idleUntil { statuses.isNotEmpty() }
        assertEquals(listOf(true), statuses)
        assertFalse(Payment.initFailed)
    }
}
