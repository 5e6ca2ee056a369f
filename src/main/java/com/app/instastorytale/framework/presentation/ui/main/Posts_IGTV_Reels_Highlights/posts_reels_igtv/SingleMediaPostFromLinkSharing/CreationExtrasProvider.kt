/*
 * Produces view model creation extras on demand, as a zero-argument function that reads them from
 * a lazily resolved owner.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// ownerProducer is accepted but not used; the extras come from the lazily resolved owner.
class CreationExtrasProvider(ownerProducer: Function0<Any>?, private val owner: Lazy<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The first call resolves the lazy owner. A value that is not a ViewModelStoreOwner throws
        // ClassCastException, and an owner without a default factory yields CreationExtras.Empty.
        return (owner.value as ViewModelStoreOwner).let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
