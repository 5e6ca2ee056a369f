/*
 * Provides one shared MaterialDialog callback object whose invoke receives the dialog and does
 * nothing with it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload

import com.afollestad.materialdialogs.MaterialDialog

object FirstNoOpDialogCallback : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {

    }
}
