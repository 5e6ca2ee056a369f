/*
 * Calls the owner lambda on each invoke and casts its result to a ViewModelStoreOwner.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

class OwnerProvider(private val owner: () -> Any) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {

    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        // A result that is not a store owner throws ClassCastException.
        return owner() as androidx.lifecycle.ViewModelStoreOwner
    }
}
