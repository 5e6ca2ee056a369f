/*
 * Returns a plain, non-suspend callback for a StoriesAdapter row whose visible effect is setting
 * the holder's loading view to INVISIBLE, which keeps its layout space.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.StoriesAdapter
import app.autodownload.adapter.StoryViewHolder
import com.app.instastorytale.RoomComponents.livedatafortray

fun homeAdapterOnBindViewHolder1GlideSuccessUnit1(
    state : StoriesAdapter,
    item : livedatafortray,
    binding : StoryViewHolder
): ()-> Unit  {
    return  {
        if (state.selectionActive){
            var i = item.isOpened
        }
        binding.loadingView.visibility = View.INVISIBLE
    }
}
