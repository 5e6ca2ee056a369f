package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state

import com.app.instastorytale.RoomComponents.livedatafortray

/** The stories tray: its users, and whether the empty message shows. */
data class StoriesTrayViewState(
    @JvmField var stories: List<livedatafortray>? = null,
    @JvmField var showEmptyMessage: Boolean = false
)
