/*
 * Supplies the creation extras that a view model lookup uses, taking them from a store owner that
 * is resolved lazily.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

// extrasProducer is not consulted; the owner's default extras are used
class ExtrasProvider(
    extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Reading owner.value resolves the owner. An owner without a default factory gives
        // CreationExtras.Empty rather than null.
        return (owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
