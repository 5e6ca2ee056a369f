/*
 * Moves the stories list back to the host's saved position after a 100 ms wait.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost
import kotlinx.coroutines.delay

internal suspend fun scrollToSavedPosition(storiestray: Storiestray) {
    delay(100)
    val position = TrayFashionPlayerHost.savedPosition
    // A saved position of -1 skips the scroll, and a missing recycler view does too.
    if (position != -1) {
        storiestray.storiesRecyclerView?.scrollToPosition(position)
    }
}
