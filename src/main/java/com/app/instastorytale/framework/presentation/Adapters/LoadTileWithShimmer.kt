/*
 * Hides a tile's shimmer placeholder, then loads and reveals the tile through loadAndRevealTile on
 * the context from the holder's dispatchers.main().
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import app.autodownload.adapter.TileViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun TileViewHolder.loadTileWithShimmer(
    shimmer: ShimmerFrameLayout,
    tile: AutoDownloadTile,
    tileTopBackground: Ref.ObjectRef<ConstraintLayout?>,
    tileVersionContainer: View,
    itemAnimator: Ref.ObjectRef<AnimationDrawable?>
) {
    // The shimmer goes away before the loader starts, and this touches views, so the caller must
    // already be on the UI thread.
    with(shimmer) {
        stopShimmer()
        visibility = View.GONE
    }

    withContext(dispatchers.main()) {
        loadAndRevealTile(
            tile,
            tileTopBackground,
            tileVersionContainer,
            itemAnimator
        )
    }
}
