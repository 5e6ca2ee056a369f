/*
 * Fetches one user's stories for the id carried by the event and publishes every data state that
 * the use case's flow emits.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import androidx.lifecycle.viewModelScope
import app.ui.stories.preview.state.SingleUserStoryPreviewStateEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun SingleUserStoryPreviewViewModel.fetchReels(event: SingleUserStoryPreviewStateEvents){
    // Any event other than the fetch-reels kind throws ClassCastException here.
    val id=(event as SingleUserStoryPreviewStateEvents.SingleUserFetchReelsEvent).id
    // launchIn returns at once; collection keeps running in viewModelScope until that scope is
    // cancelled.
    fetchStoryUseCase.fetchSingleUserStories(id).onEach {
        publishState(it)
    }.launchIn(viewModelScope)
}
