/*
 * Hides the tab title and image views on the SingleMediaHome binding; the null-safe calls do
 * nothing when the binding or either view is null.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class SingleMediaHomeFetchmodel2(private val home: SingleMediaHome) {
    suspend operator fun invoke(scope: CoroutineScope) {
        home.binding?.tabTitle?.visibility = View.GONE
        home.binding?.image?.visibility = View.GONE
    }
}
