/*
 * Suspends on the holder's optional loader for a tile's data, then reveals the tile on the main
 * thread.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import app.autodownload.adapter.TileViewHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TileViewHolder.loadAndRevealTile(
    tile: AutoDownloadTile,
    tileTopBackground: Ref.ObjectRef<ConstraintLayout?>,
    tileVersionContainer: View,
    itemAnimator: Ref.ObjectRef<AnimationDrawable?>
) {
    with(this) {
        // The loader receives the raw continuation, so it may return a value at once or suspend
        // and resume later; a null loader or a null result skips the reveal.
        loader?.let { load -> suspendCoroutineUninterceptedOrReturn<Any?> { load.invoke(tile.tileData, it) } }?.also {
            // revealTile changes views, so it is switched onto Main.
            withContext(Dispatchers.Main) {
                revealTile(
                    tileVersionContainer,
                    tileTopBackground,
                    itemAnimator
                )
            }
        }
    }
}
