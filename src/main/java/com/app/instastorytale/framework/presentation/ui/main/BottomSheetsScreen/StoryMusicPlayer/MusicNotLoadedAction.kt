/*
 * A suspend action for the download button while no track has been fetched: it shows the status
 * text with the not-loaded message.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import android.view.View
import com.app.instastorytale.R
import kotlinx.coroutines.CoroutineScope

/** The download button before the track is there: says so. */
class MusicNotLoadedAction(private val fragment: StoryMusicInfoAndPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null until onViewCreated finds the view, and before then nothing is shown.
        fragment.downloadStatusText?.visibility = View.VISIBLE
        fragment.downloadStatusText?.text = fragment.getString(R.string.storymusicnotloaded)
    }
}
