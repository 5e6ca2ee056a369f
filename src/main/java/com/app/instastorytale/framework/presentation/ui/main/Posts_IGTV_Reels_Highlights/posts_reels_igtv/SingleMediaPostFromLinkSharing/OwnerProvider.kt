/*
 * Adapts another zero-argument producer into one whose result is cast to ViewModelStoreOwner.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProvider(private val ownerProducer: Function0<Any>) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The producer runs on every call, and a result that is not an owner throws
        // ClassCastException.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
