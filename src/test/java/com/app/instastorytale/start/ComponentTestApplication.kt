package com.app.instastorytale.start

import android.app.Application
import com.android.instastorytale.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Serves the app's DI component the way com.android.instastorytale.Application does; that class
 * joins the build with the Payment screen, whose Qonversion start it runs.
 */
class ComponentTestApplication : Application(), GeneratedComponentManager<Any> {
    val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
