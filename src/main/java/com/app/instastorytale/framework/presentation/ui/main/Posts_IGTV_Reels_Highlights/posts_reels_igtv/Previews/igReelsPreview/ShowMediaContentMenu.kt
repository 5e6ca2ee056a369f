package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import androidx.navigation.fragment.findNavController

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.TabLayoutToBottomDialogAction

import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo

suspend fun showMediaContentMenu(fragment : ig_reels, position: Int){
    // position must be a valid index into items, or this throws before navigation is tried.
    val mediaContentMenuInfo = MediaContentMenuInfo(
        user_id = fragment.viewModel.getUserIdArgs(),
        userName = fragment.viewModel.getProfileName(),
        type = "reels",
        mediaDetail = fragment.interacting_with_posts.posts_main_items.items[position].mediaDetail,
         position = position,
        go_back = null,
    )
    val action = TabLayoutToBottomDialogAction(mediaContentMenuInfo,null)
    // Any navigation exception is caught, so the menu then does not open.
    try {
        fragment.findNavController().navigate(action)
    }catch (e: Exception){}
}
