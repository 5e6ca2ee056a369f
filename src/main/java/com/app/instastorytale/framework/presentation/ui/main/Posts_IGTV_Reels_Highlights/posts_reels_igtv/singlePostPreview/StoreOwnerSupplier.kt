package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wraps a producer function as a Function0, calling it again on every invoke and returning
 * whatever owner it yields.
 */
class StoreOwnerSupplier(private val storeOwnerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProducer()
    }

}
