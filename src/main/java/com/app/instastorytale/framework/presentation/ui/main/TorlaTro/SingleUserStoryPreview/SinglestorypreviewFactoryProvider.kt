/*
 * Picks the view model factory from the lazily resolved owner's default when it has one, otherwise
 * from the fragment's own default, so a factory is always returned.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SinglestorypreviewFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on the first call.
        val delegate = owner.value as? HasDefaultViewModelProviderFactory
        return delegate?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
