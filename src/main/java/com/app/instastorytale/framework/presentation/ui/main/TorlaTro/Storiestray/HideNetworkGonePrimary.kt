/*
 * Shows the network status layout, waits 2000 ms, then hides it and the network-gone layout,
 * skipping any layout that is missing.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun hideNetworkGonePrimary(storiestray: Storiestray) {
    storiestray.networkStatusLayout?.visibility = View.VISIBLE
    delay(2000)
    storiestray.networkGoneLayout?.visibility = View.GONE
    storiestray.networkStatusLayout?.visibility = View.GONE
}
