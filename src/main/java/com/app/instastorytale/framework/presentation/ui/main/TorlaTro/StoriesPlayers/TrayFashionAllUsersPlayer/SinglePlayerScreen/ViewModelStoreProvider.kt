/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * call rather than at construction.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore{

    override operator fun invoke()= owner.value.viewModelStore

}
