/*
 * Calls a0 on the given q_2 only when the received Boolean is false, and does nothing for a true
 * value.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import l.a.q_2

internal class SingleMediaHomeOnViewCreated13(private val flow: q_2) {
    suspend fun run(it: Boolean) {
        if (!it) {
            flow.a0()
        }
    }
}
