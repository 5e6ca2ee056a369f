package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

/**
 * The host of the posts, reels and highlights tabs (R.id.posts). The drawer and the default
 * screen choose the tab it opens on; its screen comes with the posts jobs.
 */
class Tab_layout {
    companion object {
        // 0 posts, 1 reels, 2 highlights
        @JvmField
        var selectedTab = 0
    }
}
