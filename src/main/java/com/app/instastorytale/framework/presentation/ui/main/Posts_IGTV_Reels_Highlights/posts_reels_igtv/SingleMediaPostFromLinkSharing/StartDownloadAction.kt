/*
 * Starts LargeMediaDownloadService with the UPDATE_MULTIPLE_SERVICE action to download the loaded
 * post. The post is passed through the service's static postList field rather than the intent, and
 * the folder names go as extras. If the result is not ApiSuccess, the list stays empty, yet the
 * service is still started.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.content.Intent

import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService

class StartDownloadAction(private val home: SingleMediaHome) : () -> Unit{
    override fun invoke() {
        val intent = Intent(
                home.requireContext(),
                LargeMediaDownloadService::class.java
        )
        intent.action = "UPDATE_MULTIPLE_SERVICE" // to start downloading

        val lifetime_volley_model_list = kotlin.collections.arrayListOf<lifetimevolleymodel>()
        // add the current post (if loaded) as a "lifetimevolleymodel" to the list
        val postItem = (home.viewModel.singlePostResult.value as? InstagramApiResult.ApiSuccess)?.data
        if (postItem != null) {
            lifetime_volley_model_list.add(
                    lifetimevolleymodel(
                            postItem.postID, postItem.isVideo, postItem.takenAt, postItem.displayUrl,
                            postItem.videoUrl, postItem.isSidecar, postItem.sidecar, postItem.shortcode,
                            postItem.caption
                    )
            )
        }
        // This is assigned before startService so the service reads this list. It replaces any
        // list stored earlier.
        LargeMediaDownloadService.postList = lifetime_volley_model_list
        val fullName : String = home.viewModel.full_name
        val subdir = fullName
        // subdir comes from the profile's full name and subinnerdir from useriid, and both are
        // read by the service from the intent.
        intent.putExtra("subdir", subdir)
        val subinnerdir = home.viewModel.useriid
        intent.putExtra("subinnerdir", subinnerdir)

        home.requireContext().startService(intent)
    }

}
