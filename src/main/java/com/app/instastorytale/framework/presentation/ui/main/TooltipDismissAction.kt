/*
 * Dismisses a tooltip text view by hiding it and the banner ad, then runs the optional callback
 * and clears the activity's toolbar field and tooltip-shown flag.
 */
package com.app.instastorytale.framework.presentation.ui.main

import android.view.View
import android.widget.TextView

class TooltipDismissAction(
    private val view: TextView,
    private val activity: MainActivity,
    private val onDismissed: Function0<Unit>?
) : Function0<Unit> {

    override fun invoke() {
        view.visibility = View.GONE
        activity.hideBannerAd()
        onDismissed?.invoke()
        activity.toolbar = null
        activity.viewModel.isTooltipShown = false
    }
}
