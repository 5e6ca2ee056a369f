/*
 * Sends a post fetch event chosen by the selected tab. Tab 0 and below send nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

import app.posts.preview.state.PostPreviewStateEvents

class TabLayoutPostsPageAction ( private val tabLayout: Tab_layout
):Function0<Unit>{
    override fun invoke() {
        val selectedTab = tabLayout.viewModel.getSelectedTab()
        // Above tab 1, the current state is flagged as loading and its nextId continues paging, or
        // null if there is no state. Tab 1 always fetches from the start with null.
        if(selectedTab > 1){

            val loadingState =
                tabLayout.viewModel.postPreviewState.value
            loadingState?.isLoading = true
            tabLayout.viewModel.sendPostEvent(
                PostPreviewStateEvents.FetchPosts(tabLayout.viewModel.postPreviewState.value?.nextId)
            )

        }else if(selectedTab == 1){
            tabLayout.viewModel.sendPostEvent(
                PostPreviewStateEvents.FetchPosts(null)
            )
        }
    }
}
