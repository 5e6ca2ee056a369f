package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** The download button's start: the track is downloaded and saved under its name. */
class DownloadStoryMusicAction(private val fragment: StoryMusicInfoAndPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val music = fragment.getMusicData()
        val url = music.musicUrl!!
        val call = RetrofitInstance.api.downloadStoryMedia(url)
        fragment.viewModel.downloadCall = call
        // A cancel that came before the call was kept could not stop it: it is not sent
        if (!scope.isActive) return
        call.enqueue(DownloadStoryMusicCallback(fragment.viewModel, music.musicName + "." + url.substringBefore('?').substringAfterLast('.'), url))
    }
}
