/*
 * Tells the highlights screen that playback can go on, by sending true to the listener held in the
 * companion of AllHighlightsOfIndividualViewModel.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllHighlightsOfIndividualViewModel
import kotlinx.coroutines.launch

internal class EmitAllHighlightsAction(private val menu: MediaContentMenu) :
    Function0<Unit> {

    override fun invoke() {
            // The send runs in the menu's lifecycle scope, so it is cancelled if the menu is
            // destroyed before it finishes.
            menu.lifecycleScope.launch {
                AllHighlightsOfIndividualViewModel.downloadCompletedPlaybackListener.send(true)
            }
    }

}
