/*
 * Turns a reels preview event into a repository fetch and collects the resulting flow in the view
 * model's scope, passing each DataState emission to a first-load or pagination collector.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv

import androidx.lifecycle.viewModelScope
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import app.reels.preview.state.ReelsPreviewStateEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReelsPreviewEventsCollector(
    private val event: ReelsPreviewStateEvents,
    private val model: InstagramPreviewsViewModel
) {
    
    /**
     * Each call launches a new collection without cancelling earlier ones, and other event types
     * do nothing. Pagination needs a stored previous result with a non-null next page and sends
     * its items along; otherwise the non-null assertions throw.
     */
    fun collectEvent() {
        
        if (event is ReelsPreviewStateEvents.FetchReels) {
            // Throws if the session user id is null; an empty string and null go in place of a
            // cursor and previous items.
            model
                .reelsRepository.fetchReels(
                    model.accountId(),
                    InstagramAuthSessionManager.userId!!,
                    InstagramAuthSessionManager.useragent,
                    InstagramAuthSessionManager.csrfToken,
                    "",
                    null
                ).onEach(ReelsPreviewFirstCollector(model)::invoke)
                .launchIn(model.viewModelScope)
            
        } else if (event is ReelsPreviewStateEvents.FetchPaginateReelsList) {
            
            // Continue from the cursor of the previously loaded result
            model
                .reelsRepository.fetchReels(
                    model.accountId(),
                    InstagramAuthSessionManager.userId!!,
                    InstagramAuthSessionManager.useragent,
                    InstagramAuthSessionManager.csrfToken,
                    model.previewsResult.value!!.nextPage!!,
                    model .previewsResult.value?.items,
                ).onEach(ReelsPreviewPaginateCollector(model)::invoke)
                .launchIn(model.viewModelScope)
        }
        
        
    }
    
}
