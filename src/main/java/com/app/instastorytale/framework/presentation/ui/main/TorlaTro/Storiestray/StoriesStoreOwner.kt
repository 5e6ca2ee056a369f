/*
 * Casts the producer's result to a store owner, and null or any other type throws.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.lifecycle.ViewModelStoreOwner

internal fun storiesStoreOwner(ownerProducer: () -> Any?): ViewModelStoreOwner =
    ownerProducer() as ViewModelStoreOwner
