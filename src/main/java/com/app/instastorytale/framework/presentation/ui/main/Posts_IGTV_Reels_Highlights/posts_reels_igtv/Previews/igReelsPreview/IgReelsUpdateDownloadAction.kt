package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import android.content.Intent
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService

/**
 * Runs once the busy download service has taken its last reels list: hands it the selected reels
 * and adds them to the running download.
 */
class IgReelsUpdateDownloadAction(private val fragment: ig_reels) : () -> Unit {
    override fun invoke() {
        LargeMediaDownloadService.reelList = ArrayList(fragment.reelsAdapter.mlist)
        val intent = Intent(fragment.requireContext(), LargeMediaDownloadService::class.java)
        intent.action = "UPDATE_REELS_MULTIPLE_SERVICE"
        intent.putExtra("subdir", fragment.viewModel.getSubDir())
        intent.putExtra("subinnerdir", fragment.viewModel.getSubInnerDir())
        fragment.requireContext().startService(intent)
    }
}
