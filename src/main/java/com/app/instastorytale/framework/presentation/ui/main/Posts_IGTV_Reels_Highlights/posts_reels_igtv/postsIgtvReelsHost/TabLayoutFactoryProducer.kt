/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner. It prefers the owner's
 * own default factory and falls back to the hosting fragment's.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TabLayoutFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the Lazy here, so the owner is not looked up until a
        // factory is requested.
        val factoryPromise = owner.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory)
                storeOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
        return factoryPromise
    }
}
