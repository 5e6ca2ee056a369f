/*
 * Pushes a data state into the view model's view state, replacing whatever value it held before.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state.SingleUserStoryPreviewViewState
import com.app.instastorytale.business.domain.DataState.DataState

suspend fun SingleUserStoryPreviewViewModel.publishState(state:DataState<SingleUserStoryPreviewViewState>){
    viewState.value=state
}
