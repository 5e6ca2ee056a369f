/*
 * Wraps any no-argument action and runs it each time this is invoked.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

class TabLayoutRunAction( private val action:Function0<Unit>
):Function0<Unit>{
    override fun invoke() {
        action()
    }
}
