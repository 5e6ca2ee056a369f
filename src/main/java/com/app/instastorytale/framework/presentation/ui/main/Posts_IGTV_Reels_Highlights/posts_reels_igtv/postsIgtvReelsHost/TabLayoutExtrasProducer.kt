package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Gets the [CreationExtras] from the owner's
 * [default CreationExtras][HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras],
 * or [CreationExtras.Empty] when the owner has none.
 */
class TabLayoutExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on first use. Because as? yields null
        // instead of throwing, owners without default extras fall through to Empty.
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
