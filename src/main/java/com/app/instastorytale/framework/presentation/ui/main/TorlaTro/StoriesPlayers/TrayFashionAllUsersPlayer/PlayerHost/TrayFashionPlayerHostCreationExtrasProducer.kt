/*
 * Supplies the CreationExtras for a view model as a zero-argument function object, so the owner is
 * looked up only when the extras are first requested.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// The first argument is not used; the extras always come from the owner.
class TrayFashionPlayerHostCreationExtrasProducer(
    ownerProducer: (() -> ViewModelStoreOwner)?,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Reading owner.value resolves the lazy, and an owner without a default factory yields
     * CreationExtras.Empty instead of failing.
     */
    override fun invoke(): CreationExtras = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
