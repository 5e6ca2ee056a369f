package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia

import android.content.Intent
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService

/**
 * Runs once the busy download service has emptied its highlight list: hands it the selected
 * highlight items and adds them to the running download.
 */
class HighlightsUpdateDownloadAction(private val fragment: AllhighlightsOfIndividual) : () -> Unit {
    override fun invoke() {
        LargeMediaDownloadService.highlightList = ArrayList(fragment.adapter.items)
        val intent = Intent(fragment.requireContext(), LargeMediaDownloadService::class.java)
        intent.action = "UPDATE_MULTIPLE_HIGHLIGHT_SERVICE"
        intent.putExtra("subdir", fragment.viewModel.full_name)
        intent.putExtra("subinnerdir", fragment.viewModel.username)
        fragment.requireContext().startService(intent)
    }
}
