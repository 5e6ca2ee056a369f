/*
 * A singleton callback for a MaterialDialog event, with an empty body, so invoking it changes
 * nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import com.afollestad.materialdialogs.MaterialDialog

internal object SingleMediaHomeOnViewCreated111: (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }
}
