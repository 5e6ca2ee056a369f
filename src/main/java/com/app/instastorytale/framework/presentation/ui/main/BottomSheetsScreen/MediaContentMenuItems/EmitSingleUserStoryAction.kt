package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.SingleUserStoryPreviewViewModel
import kotlinx.coroutines.launch

internal class EmitSingleUserStoryAction(private val menu: MediaContentMenu) :
    Function0<Unit> {

    override fun invoke() {
        // emit may suspend, so it runs in a coroutine tied to the menu's lifecycle; closing the
        // menu first can cancel the signal.
        menu.lifecycleScope.launch {
            SingleUserStoryPreviewViewModel.downloadCompletedPlaybackListener.send(true)
        }
    }

}
