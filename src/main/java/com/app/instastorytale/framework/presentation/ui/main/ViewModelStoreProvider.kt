/*
 * Returns the activity's ViewModel store each time it is invoked, so it can serve as a store
 * producer.
 */
package com.app.instastorytale.framework.presentation.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
