/*
 * Shows a tile's top background when one exists, indents the item and starts its frame animation
 * with cross-fades.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.autodownload.adapter.TileViewHolder
import kotlin.jvm.internal.Ref

//add background to holder
fun TileViewHolder.revealTile(
    tileVersionContainer: View,
    tileTopBackground: Ref.ObjectRef<ConstraintLayout?>,
    animationDrawable: Ref.ObjectRef<AnimationDrawable?>
    ) {
    with(tileTopBackground) {
        // With no background view, nothing changes, not even the animation.
        element?.also { tileBackground ->
            with(itemView) {
                // The cast requires itemView to carry GridLayoutManager layout params, otherwise
                // it throws.
                updateLayoutParams<GridLayoutManager.LayoutParams> {
                    // 12 dp converted to pixels and truncated: density 2.625 gives 31.5, stored as
                    // 31.
                    marginStart = (12 * tileVersionContainer.context.resources.displayMetrics.density).toInt()
                }
                tileBackground.visibility = View.VISIBLE
            }

            with(animationDrawable) {
                // Fade times are milliseconds between frames; a null drawable skips all three
                // calls.
                element?.setEnterFadeDuration(700)
                element?.setExitFadeDuration(1000)
                element?.start()
            }
        }
    }
}
