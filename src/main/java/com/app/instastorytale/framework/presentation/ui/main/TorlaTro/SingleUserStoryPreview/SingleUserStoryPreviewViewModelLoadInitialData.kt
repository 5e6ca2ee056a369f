package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import app.ui.stories.preview.state.SingleUserStoryPreviewStateEvents

/**
 * searchMode and position must be set before this runs, since the !! operators throw if either is
 * null.
 */
suspend fun SingleUserStoryPreviewViewModel.loadInitialData(){
    // Tray live data is only needed when the preview was opened from search
    val map= absentMediaMapper(
        searchMode!!,
        if(searchMode == true) liveDataForTray() else{
            null
        }
    )
    mediaMap=map
    sendEvent(
        SingleUserStoryPreviewStateEvents.SingleUserFetchReelsEvent(
            userId,
            searchMode!!,
            position!!
        )
    )
}
