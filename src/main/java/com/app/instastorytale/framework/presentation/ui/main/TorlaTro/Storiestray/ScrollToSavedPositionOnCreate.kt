/*
 * Runs the saved-position scroll in the tray's lifecycle scope, so non-suspending code can start
 * it.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun launchScrollToSavedPosition(storiestray: Storiestray) {
    storiestray.lifecycleScope.launch {
        scrollToSavedPosition(storiestray)
    }
}
