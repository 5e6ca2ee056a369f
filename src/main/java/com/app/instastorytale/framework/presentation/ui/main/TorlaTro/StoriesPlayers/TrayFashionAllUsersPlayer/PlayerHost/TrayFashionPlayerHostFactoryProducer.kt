/*
 * Chooses the ViewModelProvider factory at call time. It uses the owner's default factory when the
 * owner offers one, and otherwise falls back to the fragment's own default factory.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TrayFashionPlayerHostFactoryProducer(
    private val fragment: Fragment,
    private val owner: kotlin.Lazy<ViewModelStoreOwner?>
) : Lambda<Factory>(0), Function0<Factory> {
    override fun invoke(): Factory {
        // A null owner, or one that does not implement HasDefaultViewModelProviderFactory, falls
        // through to the fragment.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
