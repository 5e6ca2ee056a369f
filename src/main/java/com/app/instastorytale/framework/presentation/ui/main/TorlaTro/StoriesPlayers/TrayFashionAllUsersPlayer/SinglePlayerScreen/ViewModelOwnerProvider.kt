/*
 * Calls the producer and casts its result; anything other than a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override operator fun invoke() =  ownerProducer() as ViewModelStoreOwner

}
