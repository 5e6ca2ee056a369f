/*
 * Builds view-model creation extras from a lazily supplied owner. The owner is created on first
 * access.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun creationExtras(viewModelStoreOwner: Lazy<ViewModelStoreOwner>): CreationExtras {
    val owner = viewModelStoreOwner.value
    // Owners without a default factory yield CreationExtras.Empty rather than null.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
