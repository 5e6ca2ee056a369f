/*
 * Builds a ViewModel factory on demand: it uses the lazily resolved store owner's default factory
 * when the owner offers one, and otherwise the fragment's default factory.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Because the class is a function type, an instance can be passed wherever a factory-producing
 * lambda is expected.
 */
class ViewModelsDefaultFactory(val fragment : Fragment, val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy, so the owner is resolved on the first invoke rather than
        // at construction.
        val ownerProducer = owner.value
        // Prefer the owner's default factory, falling back to the fragment's own
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
