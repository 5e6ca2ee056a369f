/*
 * Calls the producer and casts its result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val producer: Function0<Any>) : Function0<ViewModelStoreOwner> {
		override operator fun invoke() = producer() as ViewModelStoreOwner

}
