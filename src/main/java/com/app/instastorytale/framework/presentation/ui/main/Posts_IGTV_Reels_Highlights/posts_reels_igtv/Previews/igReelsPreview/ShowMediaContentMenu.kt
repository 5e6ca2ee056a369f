/*
 * Opens the bottom dialog for one reel. It packs that reel's ids from the given adapter position,
 * the viewModel's directory names and type "reels" into a MediaContentMenuInfo, then navigates
 * with it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import androidx.navigation.fragment.findNavController

import app.ui.main.tablayout.actions.TabLayoutToBottomDialogAction

import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo

suspend fun showMediaContentMenu(fragment : ig_reels, position: Int){
    // The reel at position is looked up before the try, so an out-of-range position throws to the
    // caller.
    val mediaContentMenuInfo = MediaContentMenuInfo(
        username = fragment.viewModel.getSubInnerDir(),
        fullName = fragment.viewModel.getSubDir(),
        type = "reels",
        mediaId = fragment.reelsAdapter.AdapterList.currentList[position].mediaId,
        groupKey = fragment.reelsAdapter.AdapterList.currentList[position].groupKey,
        subdir = fragment.viewModel.getSubDir(),
        subinnerdir = fragment.viewModel.getSubInnerDir(),
         position = position,
        go_back = null,
    )
    val action = TabLayoutToBottomDialogAction(mediaContentMenuInfo,null)
    // Any exception from navigate is caught and dropped, so the caller sees no error.
    try {
        fragment.findNavController().navigate(action)
    }catch (e: Exception){}
}
