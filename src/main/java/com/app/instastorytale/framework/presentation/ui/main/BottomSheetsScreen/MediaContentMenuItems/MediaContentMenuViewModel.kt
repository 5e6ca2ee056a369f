package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

/** The media menu's state: the links to open on the service's site. */
class MediaContentMenuViewModel : ViewModel() {

    @JvmField val urlEvents = UrlEvents()

    /** The last link asked for; the menu opens each one as it comes. */
    class UrlEvents : LiveData<String>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in String>) {
            super.observe(owner, Observer<String> { url ->
                if (pending.compareAndSet(true, false)) observer.onChanged(url)
            })
        }

        fun emit(url: String) {
            pending.set(true)
            value = url
        }
    }
}
