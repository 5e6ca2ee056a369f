/*
 * Returns a non-suspend callback whose visible effect is setting the tray view holder's lgr view
 * to INVISIBLE, keeping its space in the layout.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.view.View
import app.autodownload.adapter.StoryTrayAdapter.StoryTrayViewHolder
import com.app.instastorytale.RoomComponents.livedatafortray

fun storyTrayAdapterStoryTrayviewholderBind1GlideSuccessUnit1(
    s : livedatafortray,
    t : StoryTrayViewHolder
): ()-> Unit  {
    return  {
        var data = s.isOpened
        t.lgr.visibility = View.INVISIBLE
    }
}
