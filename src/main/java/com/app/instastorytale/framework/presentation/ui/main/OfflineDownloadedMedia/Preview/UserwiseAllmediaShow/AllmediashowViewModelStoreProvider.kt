/*
 * Reads the store from the lazily held owner, creating that owner on first access.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelStore(viewModelStoreOwner: Lazy<ViewModelStoreOwner>): ViewModelStore = viewModelStoreOwner.value.viewModelStore
