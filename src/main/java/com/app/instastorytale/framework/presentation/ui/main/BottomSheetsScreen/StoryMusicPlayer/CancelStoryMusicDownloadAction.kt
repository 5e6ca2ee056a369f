package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The download button's cancel: the request stops, the track is not saved; a new download takes a new job. */
class CancelStoryMusicDownloadAction(private val fragment: StoryMusicInfoAndPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.downloadCall?.cancel()
        fragment.downloadJob = Job()
        emitDownloadFailure(fragment.viewModel)
    }
}
