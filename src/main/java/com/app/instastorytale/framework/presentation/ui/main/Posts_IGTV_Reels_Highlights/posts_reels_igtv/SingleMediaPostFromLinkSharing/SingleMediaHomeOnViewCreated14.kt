package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SingleMediaHomeOnViewCreated14(private val home: SingleMediaHome): (Throwable?) -> Unit {
    /**
     * The cause is ignored, so completion handling runs the same whether it is null or not. If the
     * lifecycle is already destroyed, lifecycleScope is cancelled and this launch does not run.
     */
    override fun invoke(cause: Throwable?) {
                // Completion handling touches the UI, so it runs on the main dispatcher
                home.lifecycleScope.launch(Dispatchers.Main) {
                        SingleMediaHomeOnViewCreated141(home).run()
                }
    }
}
