/*
 * Shared singleton dialog callback that ignores the dialog it receives and does nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import com.afollestad.materialdialogs.MaterialDialog

object NoOpDialogAction2 : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }
}
