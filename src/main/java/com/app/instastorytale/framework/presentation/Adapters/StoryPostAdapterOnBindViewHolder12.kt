/*
 * Creates a suspend lambda that stops the StoriesViewHolder's loading shimmer and then hides the
 * view as GONE.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.StoriesViewHolder

fun storyPostAdapterOnBindViewHolder12(
    w : StoriesViewHolder,
): suspend () -> Unit {
    return {
        w.loadingView.stopShimmer()
        w.loadingView.visibility = View.GONE
    }
}
