/*
 * Chooses the view model factory on demand: the lazily resolved owner's default factory when it
 * has one, otherwise the fragment's own default factory.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The first call resolves the lazy, and a value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        return (owner.value as ViewModelStoreOwner).let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
