/*
 * Invokes the producer on every call and returns the owner it yields.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelStoreOwner(ownerProducer: () -> ViewModelStoreOwner): ViewModelStoreOwner =
    ownerProducer.invoke()
