/*
 * Queues tray items that have no loaded media into storiesByPosition, keyed by their tray
 * position. It then sends a TrayNearestUserEvent with the nearest position and the cache flag.
 * From cache, only the current tray item is checked; otherwise every item returned by
 * cachedStoriesTrayList is checked.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import app.ui.stories.tray.state.TrayFashionHostStateEvents

class FetchUnfetchedUserStoriesTask(
    private val isFromCache: Boolean,
    private val model: TrayFashionPlayerHostViewModel,
    private val nearestTrayItemPosition: Int
) {
   suspend operator fun  invoke() {
        when (isFromCache) {
            true -> {
                val trayItem = model.currentTrayItem()
                val view = model.currentState()
                val storyMedia = view.mediaByUserId[trayItem.userId]

                // A user whose media is already stored is not queued again.
                if (storyMedia == null) {
                    view.storiesByPosition[model.currentTrayItem().position] = trayItem

                }
                model.setUiState(view)
            }
            else -> {
                    // State is re-read and pushed once per item, so an empty list pushes nothing.
                    model.cachedStoriesTrayList.execute().forEach {
                        val view = model.currentState()

                        if (view.mediaByUserId[it.userId] == null) {
                            view.storiesByPosition[it.position] = it
                        }
                        model.setUiState(view)
                    }
            }
        }


        // then explore stories od nearest user
        model.sendEvent(
            TrayFashionHostStateEvents.TrayNearestUserEvent(
                nearestTrayItemPosition,
                isFromCache
            )
        )
    }
}
