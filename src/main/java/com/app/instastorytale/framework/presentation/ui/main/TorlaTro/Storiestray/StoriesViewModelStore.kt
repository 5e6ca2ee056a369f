/*
 * Resolves the lazy owner on first use and returns its view model store.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun storiesViewModelStore(owner: Lazy<ViewModelStoreOwner>): ViewModelStore =
    owner.value.viewModelStore
