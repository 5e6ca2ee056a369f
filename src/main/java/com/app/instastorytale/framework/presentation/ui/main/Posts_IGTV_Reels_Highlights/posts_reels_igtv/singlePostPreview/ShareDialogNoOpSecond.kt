/*
 * Ignores the dialog it receives, filling a required callback slot with no action.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import com.afollestad.materialdialogs.MaterialDialog

object ShareDialogNoOpSecond:Function1<MaterialDialog,Unit>{
    override fun invoke(dialog: MaterialDialog) {
    }

}
