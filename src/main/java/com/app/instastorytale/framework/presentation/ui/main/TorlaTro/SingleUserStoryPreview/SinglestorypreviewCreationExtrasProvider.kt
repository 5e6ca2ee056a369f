/*
 * Supplies creation extras for view model creation from the lazily resolved owner, falling back to
 * empty extras when that owner has no default factory.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SinglestorypreviewCreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val delegate = owner.value as? HasDefaultViewModelProviderFactory
        return delegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
