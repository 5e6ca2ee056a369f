/*
 * Supplies the ViewModelStore of a lazily resolved owner as a zero-argument function.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val owner: Lazy<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The lazy resolves once, and a value that is not an owner throws ClassCastException.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
