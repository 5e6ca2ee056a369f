/*
 * Dialog button callback that finishes the activity hosting the given SingleMediaHome when the
 * button is pressed.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import com.afollestad.materialdialogs.MaterialDialog

class FinishOnOk(private val home: SingleMediaHome) : (MaterialDialog) -> Unit{
    override fun invoke(dialog: MaterialDialog) {
        home.requireActivity().finish()
    }

}
