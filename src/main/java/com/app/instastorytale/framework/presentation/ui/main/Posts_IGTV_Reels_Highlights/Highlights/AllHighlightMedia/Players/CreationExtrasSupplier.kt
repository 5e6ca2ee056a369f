/*
 * Supplies view model creation extras from a lazily resolved owner, falling back to empty extras
 * when that owner offers no default factory.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(ownerSupplier: Function0<ViewModelStoreOwner>, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
		/**
		 * Reading owner.value resolves the lazy owner on the first call.
		 */
		override operator fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

}
