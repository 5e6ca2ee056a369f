package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state

sealed class StoriesTrayStateEvents {
    /** Load the tray from the cache, refreshing it from the network when asked. */
    class FetchStoriesTray(val updateFromNetwork: Boolean, val refreshedByGesture: Boolean) : StoriesTrayStateEvents()
}
