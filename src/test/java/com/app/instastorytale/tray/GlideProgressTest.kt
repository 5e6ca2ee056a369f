/*
 * Loads one image from the stub service through the request manager taken from the app's DI
 * component, wrapped in a ProgressImageLoader with a horizontal progress bar. It waits on a
 * channel for the load result, then checks the result, the bar's fill and the request the stub
 * received.
 */
package com.app.instastorytale.tray

import android.widget.ImageView
import android.widget.ProgressBar
import app.glide.GlideRequestManager2
import app.glide.ProgressImageLoader
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SHARED-7: images load through the app's Glide API and OkHttp, and the progress bar hears the bytes. */
@RunWith(RobolectricTestRunner::class)
class GlideProgressTest {
    @get:Rule
    val service = ServiceStubRule()

    @Test
    fun progressLoaderFillsItsBarWithTheDownloadedBytes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
        val requestManager = component.glideManager().getRequestManager()
        // The component's Glide manager has to hand out a GlideRequestManager2.
        assertTrue(requestManager is GlideRequestManager2)
        // Glide waits for a target's size, so the view is given one through a manual layout.
        val image = ImageView(controller.get()).apply { layout(0, 0, 64, 64) }
        val bar = ProgressBar(controller.get(), null, android.R.attr.progressBarStyleHorizontal)
        val loader = ProgressImageLoader(image, bar, requestManager)
        loader.position = 0
        // Unlimited capacity lets the loader send its result without waiting for a receiver.
        val done = Channel<Boolean>(Channel.UNLIMITED)
        loader.loadImage(service.stub.baseUrl() + "/media/photo1.jpg", RequestOptions(), done, 0, 1)
        var loaded: Boolean? = null
        // tryReceive does not block; the last value received is kept so that a later empty poll
        // does not reset it.
        idleUntil { loaded = done.tryReceive().getOrNull() ?: loaded; loaded != null }
        assertEquals(true, loaded)
        // The bar reads full after the download completes.
        assertEquals(100, bar.progress)
        assertTrue(service.stub.requests().any { it.startsWith("GET /media/photo1.jpg") })
        controller.destroy()
    }
}
