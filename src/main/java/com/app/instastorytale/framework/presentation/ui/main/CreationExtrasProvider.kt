package com.app.instastorytale.framework.presentation.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// The extras producer is accepted but not used; the activity's default extras are returned.
class CreationExtrasProvider(
    extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    /**
     * The activity's default extras are read on each call rather than at construction.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
