/*
 * Chooses the view model factory for a lazily resolved owner.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun storiesFactory(
    fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>
): ViewModelProvider.Factory {
    val ownerValue = owner.value
    // An owner without a default factory, such as a plain ViewModelStoreOwner, falls back to the
    // fragment's own default factory.
    return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
