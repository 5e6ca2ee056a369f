/*
 * Picks the creation extras for a lazily resolved view model owner: its default extras when it
 * supplies them, otherwise the empty set.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun storiesCreationExtras(owner: Lazy<ViewModelStoreOwner>): CreationExtras {
    val ownerValue = owner.value
    return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
