package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.business.interactors.TalreZo.GetAllUsersMediaListForPreview
import com.app.instastorytale.business.interactors.TalreZo.GetHostModelMediaListInvoke2
import com.app.instastorytale.business.interactors.TalreZo.GetSingleUserMediaListForPreview
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The downloaded-media pager's state: one page per downloaded file and the page shown. The
 * signals in the companion reach the screens that list the media: a file deleted in the pager,
 * the control buttons pressed, the overlay toggled.
 */
class TalreZoHostViewModel(
    private val getAllUsersMediaListForPreview: GetAllUsersMediaListForPreview,
    private val getSingleUserMediaListForPreview: GetSingleUserMediaListForPreview
) : ViewModel() {

    /** The page the user has settled on. */
    @JvmField var selectedPosition = 0

    /** The pages, one preview per downloaded file. */
    val mediaList = MutableLiveData<List<AllMediaSinglePreview>>()

    /** All downloaded files, or those of the album at path; isFiltered reads dates as epoch seconds. */
    fun loadMedia(isAllMedia: Boolean, isFiltered: Boolean, path: String?) {
        viewModelScope.launch {
            val cells = if (isAllMedia || path == null) getAllUsersMediaListForPreview(isFiltered)
            else getSingleUserMediaListForPreview(isFiltered, path, false)
            mediaList.value = GetHostModelMediaListInvoke2(cells.filter { it.autodownloadModel != null })()
        }
    }

    companion object {
        /** A file was deleted in the pager: the lists reload. */
        @JvmField val mediaDeletedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        @JvmField val mediaChangedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        /** The control button pressed in a single preview (1, 2 or 3). */
        @JvmField val h = MutableSharedFlow<Int>(extraBufferCapacity = 1)
        /** Whether the pager's overlay shows; a tap on an image flips it. */
        @JvmField val g = MutableLiveData(true)
    }
}
