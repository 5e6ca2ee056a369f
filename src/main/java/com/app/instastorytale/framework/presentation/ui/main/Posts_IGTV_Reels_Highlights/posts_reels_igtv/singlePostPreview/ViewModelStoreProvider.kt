package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's view model store, resolving the lazy owner on the first invoke and reusing
 * it afterwards.
 */
class ViewModelStoreProvider(private val ownerLazy:Lazy<ViewModelStoreOwner>):Function0<ViewModelStore>{
    override fun invoke() =ownerLazy.value.viewModelStore

}
