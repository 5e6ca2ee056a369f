/*
 * Turns off the multi-select tip when called, by setting its preference to false through the
 * fragment's viewModel.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import kotlin.jvm.functions.Function0

class IgReelsHideAction(private val fragment: ig_reels) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.preferences.setShouldShowMultiSelectTip(false)}
}
