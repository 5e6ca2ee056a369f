/*
 * Starts or continues loading reels, depending on the current previews result.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

import app.reels.preview.state.ReelsPreviewStateEvents

class TabLayoutReelsPageAction ( private val tabLayout: Tab_layout
):Function0<Unit>{
    override fun invoke() {

        val loadingState =
            tabLayout.viewModel.previewsResult.value
        // With no result yet, FetchReels does a first load. With pageCount 3, the existing result
        // is flagged as loading before the next page is requested. With pageCount 0 or 1,
        // FetchReels reloads.
        if(loadingState == null){
            tabLayout.viewModel.sendReelsEvent(
                ReelsPreviewStateEvents.FetchReels
            )
        }
        else if(loadingState.pageCount> 1){
            tabLayout
                .viewModel.previewsResult.value?.isLoading = true
            tabLayout.viewModel
                .sendReelsEvent(
                    ReelsPreviewStateEvents
                        .FetchPaginateReelsList
                )
        }else{
            tabLayout.viewModel.sendReelsEvent(
                ReelsPreviewStateEvents.FetchReels
            )
        }
    }
}
