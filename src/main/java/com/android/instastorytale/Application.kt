package com.android.instastorytale

import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class Application : android.app.Application(), GeneratedComponentManager<Any> {

    // The singleton part of the dependency-injection component; the screens' parts are built from it
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()

        // Launches Qonversion and restores purchases on every emission of the payment flow
        Payment.qonversionFunctionality.asStateFlow()
            .onEach {
                // StateFlow emits its current value at once, so this runs at startup, then again
                // only when a different value is set.
                Payment.initQonversionSdk(this)
            }
            .launchIn(CoroutineScope(Dispatchers.Main))

        // The plan screen asks for a fresh start before it loads the prices
        Payment.initQonversionSdk.receiveAsFlow()
            .onEach { Payment.initQonversionSdk(this) }
            .launchIn(CoroutineScope(Dispatchers.Main))
    }
}
