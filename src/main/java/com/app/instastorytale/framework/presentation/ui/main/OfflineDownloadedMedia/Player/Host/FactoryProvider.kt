/*
 * Supplies the view model factory and prefers the default factory of the lazily resolved owner.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

class FactoryProvider(
    private val fragment: androidx.fragment.app.Fragment,
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // If the owner has no default factory, the fragment's own default is returned, so a
        // factory always comes back.
        return (owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
