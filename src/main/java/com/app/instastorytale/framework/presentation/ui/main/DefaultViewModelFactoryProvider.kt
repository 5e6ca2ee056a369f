/*
 * Returns the activity's default ViewModel factory on each call, so it can be passed wherever a
 * factory-producing function is expected.
 */
package com.app.instastorytale.framework.presentation.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
