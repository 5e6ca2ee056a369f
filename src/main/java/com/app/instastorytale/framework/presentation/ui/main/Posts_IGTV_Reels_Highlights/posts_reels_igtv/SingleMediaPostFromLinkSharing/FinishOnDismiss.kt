/*
 * Dialog callback that finishes the activity hosting the given SingleMediaHome whenever the dialog
 * is dismissed.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import com.afollestad.materialdialogs.MaterialDialog

class FinishOnDismiss(private val home: SingleMediaHome) : (MaterialDialog) -> Unit{
    override fun invoke(dialog: MaterialDialog) {
        home.requireActivity().finish()
    }

}
