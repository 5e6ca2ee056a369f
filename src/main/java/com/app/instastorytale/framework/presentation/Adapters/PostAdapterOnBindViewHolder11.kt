/*
 * Returns a non-suspend callback that sets the holder's loading view INVISIBLE, so it still
 * occupies layout space.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.StoryViewHolder

fun postAdapterOnBindViewHolder11(
    s : StoryViewHolder
): ()-> Unit  {
    return  {
        s.loadingView.visibility = View.INVISIBLE
    }
}
