/*
 * Builds a rounded, colored tooltip anchored to root, with a close icon. It stays up until it is
 * tapped, and it is shown in the activity's decor view after a short delay. The tooltip is
 * returned whether or not it was shown, so the caller can keep it and dismiss it.
 */
package app.tooltip

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.instastorytale.R
import com.github.kostasdrakonakis.ActionTooltip
import com.github.kostasdrakonakis.animations.FadeAnimation
import com.github.kostasdrakonakis.enums.TooltipPosition

object TooltipManager {

    /**
     * color and textColor are color resource ids, which ContextCompat resolves; they are not ARGB
     * values.
     */
    fun showTooltip(
        root: View,
        activity: Context,
        message: String,
        callback: () -> Unit,
        position: TooltipPosition = TooltipPosition.BOTTOM,
        color: Int = R.color.blue,
        textColor: Int = R.color.white
    ): ActionTooltip? {
        val tooltip = ActionTooltip(activity, root)
        tooltip.tooltipView.setPadding(50, 50, 50, 50)
        tooltip.tooltipView.setBackgroundColor(ContextCompat.getColor(activity, color))
        tooltip.tooltipView.setTextColor(ContextCompat.getColor(activity, textColor))
        // It never times out; hide-on-click below is the only way the user closes it.
        tooltip.tooltipView.setForeverVisible(true)
        tooltip.tooltipView.setCornerRadius(110)
        tooltip.tooltipView.elevation = 40.0f
        tooltip.tooltipView.setTooltipAnimation(FadeAnimation(5L))
        tooltip.tooltipView.setPosition(position)
        tooltip.tooltipView.setDrawableRight(R.drawable.close_white)
        tooltip.tooltipView.setHideOnClick(true)
        tooltip.tooltipView.setDisplayListener(HideOnDisplayListener(callback))
        tooltip.tooltipView.text = message
        val context2 = tooltip.tooltipView.context
        // Without an Activity context nothing is shown, but the unshown tooltip is still returned,
        // never null.
        if (context2 is Activity) {
            val decorView = context2.window.decorView as ViewGroup
            // Shown after 100 ms, once the anchor has been laid out.
            root.postDelayed({ tooltip.show(decorView) }, 100L)
        }
        return tooltip
    }
}
