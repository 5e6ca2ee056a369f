/*
 * Supplies view-model creation extras from a lazily resolved store owner: the owner's default
 * extras when it has a default factory, otherwise empty extras.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// The extras producer is not consulted; the owner's default extras are used.
internal class CreationExtrasLambda(
    @Suppress("UNUSED_PARAMETER") extrasProducer: (() -> Any?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on first invoke; an owner without a default
        // factory falls back to CreationExtras.Empty.
        return owner.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
