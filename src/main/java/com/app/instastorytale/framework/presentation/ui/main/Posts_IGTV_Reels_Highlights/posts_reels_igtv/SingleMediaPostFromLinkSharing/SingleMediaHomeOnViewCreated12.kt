/*
 * Launches two separate coroutines in the given scope, one emitting true to the view model's
 * booleanFlow and one sending true to booleanChannel, so neither suspension blocks the other.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SingleMediaHomeOnViewCreated12(private val home: SingleMediaHome) {
    fun run(
        scope: CoroutineScope
    ) {
       scope.launch {
        SingleMediaHomeOnViewCreated121(home).run() 
    }
       scope.launch {
        SingleMediaHomeOnViewCreated122(home).run()
    }
   }
}
