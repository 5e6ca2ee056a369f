/*
 * Applies pagination emissions to the view model, storing a copy of the previews result with its
 * page count raised by one before publishing the emission as the reels preview state.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv

import com.app.instastorytale.business.domain.DataState.DataState
import app.reels.preview.state.PreviewsResult as ReelsPreviewViewState

class ReelsPreviewPaginateCollector(private val model: InstagramPreviewsViewModel) {
    
    suspend fun  invoke(value: DataState<ReelsPreviewViewState>) {
        
        // Advance the page counter only for a finished, error-free load
        if (value.message == null && !value.loading) {
            val result = model.copyPreviewsResult()
            
            result.pageCount++
            model.previewsResult.value = result
            
        }
        
        model.reelsPreviewState.value = value
        
    }
    
}
