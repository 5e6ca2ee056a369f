/*
 * Loads preview media for one tray entry, whose key is a tray position and whose value is a user
 * id, and then either stores that media in the host state or reports the error. The tray item is
 * read from storiesByPosition and removed from it before the load.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import com.app.instastorytale.business.domain.DataState.DataState
import app.ui.stories.tray.state.TrayFashionHostStateEvents
import app.stub.ReelItem
import app.billing.dialog.Event

class FetchStoryMediaTask(
    private val model: TrayFashionPlayerHostViewModel,
    private val entry: MutableMap.MutableEntry<Int, Long>,
    private val stateEvent: TrayFashionHostStateEvents
) {
    suspend operator fun invoke() {
        // Both !! calls throw if the state is unset or no item is queued at this position.
        val state = model.uiState.value!!
        val story = state.storiesByPosition[entry.key]!!.also {
            model.currentState().storiesByPosition.remove(entry.key)
        }

        // The cast throws a ClassCastException unless the event is a TrayNearestUserEvent.
        val result = model.storiesMediaPreviewLoader(
            (stateEvent as TrayFashionHostStateEvents.TrayNearestUserEvent).searchMode,
            story,
            model.uiState.value!!.storiesByPosition,
            entry.key
        )

        when (result.error) {
            null -> {
                val stories = result.data as List<ReelItem>
                val currentState = model.currentState()
                // Media is keyed by user id, the entry value, not by position.
                currentState.mediaByUserId[entry.value] = stories
                model.setUiState(currentState)
            }
            else -> {
                model.setMediaState(newState = DataState(message = Event(result.error)))

            }
        }
    }
}
