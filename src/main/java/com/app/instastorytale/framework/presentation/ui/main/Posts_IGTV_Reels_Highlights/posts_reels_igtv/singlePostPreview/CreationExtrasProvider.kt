/*
 * Supplies the creation extras for a view model lookup, resolving the owner lazily so it is read
 * only when extras are first requested.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerLazy:Lazy<ViewModelStoreOwner>):Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
            // An owner without a default factory yields the empty extras instead of failing.
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
    }

}
