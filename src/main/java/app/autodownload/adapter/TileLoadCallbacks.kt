package app.autodownload.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import com.app.instastorytale.framework.presentation.Adapters.hideShimmer
import com.app.instastorytale.framework.presentation.Adapters.loadTileWithShimmer
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref

/** What a tile does once its thumbnail is shown: stop the shimmer and reveal the tile. */
fun TileViewHolder.bindSuccess(
    shimmer: ShimmerFrameLayout,
    holder: TileViewHolder,
    item: AutoDownloadTile,
    background: ConstraintLayout?,
    container: View,
    animation: AnimationDrawable?
): suspend () -> Unit = {
    holder.loadTileWithShimmer(
        shimmer,
        item,
        Ref.ObjectRef<ConstraintLayout?>().apply { element = background },
        container,
        Ref.ObjectRef<AnimationDrawable?>().apply { element = animation }
    )
}

/** What a tile does when its thumbnail fails: stop the shimmer. */
fun TileViewHolder.bindFailure(shimmer: ShimmerFrameLayout): suspend () -> Unit = { hideShimmer(shimmer) }
