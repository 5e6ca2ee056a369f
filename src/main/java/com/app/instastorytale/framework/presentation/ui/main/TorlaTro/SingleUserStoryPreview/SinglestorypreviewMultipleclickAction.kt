/*
 * Starts the large media download service for every story in the adapter, then clears the
 * selection, resets the downloading flag and restores the header title.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import android.content.Intent
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import java.util.ArrayList

class SinglestorypreviewMultipleclickAction(private val fragment: Singlestorypreview) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), LargeMediaDownloadService::class.java)
        intent.action = "UPDATE_STORY_MULTIPLE_SERVICE"
        // The service reads the stories to download from this shared list
        LargeMediaDownloadService.storyList = ArrayList()
        LargeMediaDownloadService.storyList.addAll(fragment.storiesAdapter.items)
        intent.putExtra("subdir", fragment.subdir)
        intent.putExtra("subinnerdir", fragment.subinnerdir)
        fragment.requireContext().startService(intent)
        fragment.storiesAdapter.clearSelection()
        // Sets the view model's downloading flag to false once the service has been asked to
        // start.
        fragment.viewModel.downloadingState.value = false
        fragment.header.setTitle(fragment.subdir + " " + fragment.getString(R.string.Stories))
    }
}
