/*
 * Seeds the media map of the host state from saved stories, or clears it when none are given, then
 * pushes the state once.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import app.stub.ReelItem

class OfflineStoriesInitializer(
    private val model: TrayFashionPlayerHostViewModel,
    private val storiesMap: HashMap<Long, List<ReelItem>>?
) {
    suspend operator fun invoke() {
        val currentState = model.currentState()

        when {
            storiesMap != null -> {
                // Use saved media
                for ((userId, stories) in storiesMap.entries) {
                    // Each saved entry overwrites any media stored for that user, and other users
                    // keep their media.
                    currentState.mediaByUserId[userId] = stories
                }
            }

            else -> {
                currentState.mediaByUserId.clear()
            }
        }
        model.setUiState(currentState)
    }
}
