package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** The media menu's state: the links to open on the service's site. */
class MediaContentMenuViewModel : ViewModel() {

    @JvmField val urlEvents = UrlEvents()

    /** The last link asked for; the menu opens each one as it comes. */
    class UrlEvents : LiveData<String>() {
        fun emit(url: String) {
            value = url
        }
    }
}
