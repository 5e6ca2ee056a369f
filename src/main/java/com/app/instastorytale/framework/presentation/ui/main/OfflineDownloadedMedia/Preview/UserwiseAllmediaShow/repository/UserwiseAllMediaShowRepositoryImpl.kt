/*
 * Exposes a cold Flow that emits a loading state, then calls the preview interactor and emits its
 * list wrapped in a view state inside an Event.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.repository

import app.billing.dialog.Event
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.interactors.TalreZo.GetSingleUserMediaListForPreview
import app.talrezo.preview.show.repository.UserwiseMediaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserwiseAllMediaShowRepositoryImpl(
    private val getSingleUserMediaListForPreview: GetSingleUserMediaListForPreview
) : UserwiseMediaRepository{

    /**
     * Nothing runs until the Flow is collected, and each new collection emits the loading state
     * again and calls the interactor again.
     */
    override fun loadMedia(
        epochmode: Boolean,
        path: String,
        offlineStoriesMode: Boolean
    ): Flow<DataState<UserwiseAllMediaShowViewState>> =
        flow {
            // Loading
            emit(
                DataState(
                    data = null,
                    message = null,
                    loading = true
                )
            )
            // If this call throws, the exception reaches the collector right after the loading
            // state, and no state with loading false follows.
            val mList = getSingleUserMediaListForPreview.invoke(epochmode,path,offlineStoriesMode)
            // The list is passed on as returned, with message left null.
            emit(DataState(
                data = Event(UserwiseAllMediaShowViewState(mList)),
                message = null,
                loading = false
            ))
        }

}
