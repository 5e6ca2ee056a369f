/*
 * Stops a shimmer placeholder's animation and removes it from the layout.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun hideShimmer(shimmer: ShimmerFrameLayout) {
    with(shimmer) {
        stopShimmer()
        visibility = View.GONE
    }
}
