package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The downloaded-media pager's state. The signals in the companion reach the screens that list
 * the media: a file deleted in the pager, the control buttons pressed, the overlay toggled.
 */
class TalreZoHostViewModel : ViewModel() {
    companion object {
        /** A file was deleted in the pager: the lists reload. */
        @JvmField val mediaDeletedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        @JvmField val mediaChangedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        /** Set when a file is deleted from a player; the per-user list reloads once it sees it. */
        @JvmField var mediaDeleted = false
        /** The control button pressed in a single preview (1, 2 or 3). */
        @JvmField val h = MutableSharedFlow<Int>(extraBufferCapacity = 1)
        /** Whether the pager's overlay shows; a tap on an image flips it. */
        @JvmField val g = MutableLiveData(true)
    }
}
