/*
 * Pushes the value 1 into Tab_layout.tabLayoutState and suspends the caller for as long as emit
 * suspends.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout

suspend fun emitTabSignal(){
    Tab_layout.tabLayoutState.emit(1)
}
