/*
 * Builds a suspend callback that hides the ItemViewHolder's shimmer loading view and stops its
 * shimmer.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.ItemViewHolder

fun dateFilterAutoDownloadAdapterOnBindViewHolder1(
    binding : ItemViewHolder
): suspend () -> Unit {
    return {
        binding.loadingView.visibility = View.GONE
        binding.loadingView.stopShimmer()
    }
}
