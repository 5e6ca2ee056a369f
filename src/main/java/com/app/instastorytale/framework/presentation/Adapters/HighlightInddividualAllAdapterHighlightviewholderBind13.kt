/*
 * Produces a suspend lambda that sets the given highlight holder's shimmer to GONE and then stops
 * the shimmer effect.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.HighlightAdapter.HighlightViewHolder

fun highlightInddividualAllAdapterHighlightviewholderBind13(
    w : HighlightViewHolder
): suspend () -> Unit {
    return {
        w.shimmer.visibility = View.GONE
        w.shimmer.stopShimmer()
    }
}
