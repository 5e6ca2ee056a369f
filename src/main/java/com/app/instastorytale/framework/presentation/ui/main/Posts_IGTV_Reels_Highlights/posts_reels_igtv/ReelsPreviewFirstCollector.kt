/*
 * Forwards every emission of a first reels fetch, loading and error states included, unchanged
 * into the view model's reels preview state.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv

import com.app.instastorytale.business.domain.DataState.DataState
import app.reels.preview.state.PreviewsResult as ReelsPreviewViewState

class ReelsPreviewFirstCollector(private val model: InstagramPreviewsViewModel) {
    
    suspend fun invoke(value: DataState<ReelsPreviewViewState>) {
        model.reelsPreviewState.value = value
    }
    
}
