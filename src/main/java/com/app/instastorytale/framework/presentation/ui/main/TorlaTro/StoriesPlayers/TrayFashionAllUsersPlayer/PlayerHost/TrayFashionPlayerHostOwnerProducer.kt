/*
 * Wraps a given owner function as a zero-argument function object, and each invoke calls
 * ownerProducer again without caching the result.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TrayFashionPlayerHostOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
