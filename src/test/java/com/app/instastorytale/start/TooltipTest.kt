/*
 * Shows a hint through TooltipManager over a bare AppCompatActivity, then follows it through its
 * delay, display and dismissal while counting calls of the hide callback.
 */
package com.app.instastorytale.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.tooltip.TooltipManager
import com.app.instastorytale.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** START-12: a hint shows over the screen 100 ms after it is asked for, and a tap hides it. */
@RunWith(RobolectricTestRunner::class)
class TooltipTest {
    @Test
    fun hintShowsAfterADelayAndHidesOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val anchor = View(activity)
        activity.setContentView(anchor)
        var hidden = 0
        val tooltip = TooltipManager.showTooltip(anchor, activity, "Pinch to zoom", { hidden++ })!!
        // Right after showTooltip the view is not attached yet; it attaches only after the looper
        // advances 100 ms.
        assertNull(tooltip.tooltipView.parent)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The hint is added directly to the window's decor view, so it draws over the content.
        assertSame(activity.window.decorView, tooltip.tooltipView.parent as ViewGroup)
        assertEquals("Pinch to zoom", tooltip.tooltipView.text.toString())

        tooltip.tooltipView.performClick()
        assertNull(tooltip.tooltipView.parent)
        // One tap both detaches the view and runs the hide callback exactly once.
        assertEquals(1, hidden)
    }
}
