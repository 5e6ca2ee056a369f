package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview

import android.content.Intent
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService

/**
 * Runs once the busy download service has emptied its list: hands it the selected posts and adds
 * them to the running download.
 */
class PostPreviewUpdateDownloadAction(private val preview: PostPreview) : () -> Unit {
    override fun invoke() {
        LargeMediaDownloadService.postList = ArrayList(preview.postsAdapter.selectedItems)
        val intent = Intent(preview.requireContext(), LargeMediaDownloadService::class.java)
        intent.action = "UPDATE_MULTIPLE_SERVICE"
        intent.putExtra("subdir", preview.viewmodel.getSubDir())
        intent.putExtra("subinnerdir", preview.viewmodel.getSubInnerDir())
        preview.requireContext().startService(intent)
    }
}
