package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import com.app.instastorytale.business.domain.Models.musicmodel.musicmodel
import kotlinx.coroutines.delay

/**
 * Coroutine function to fetch the story music metadata and store it in the ViewModel's music map.
 */
suspend fun fetchStoryMusicInfo(
    // headers of the request
    params: HashMap<String, String>,
    musicKey: String,
    // ViewModel that holds the music map and the event flow
    viewModel: StoryMusicPlayerViewModel
) {
    // Any exception from the request or the map update emits event 10 instead of propagating.
    try {
        val music: musicmodel =
            RetrofitInstance.musicApi().fetchMusic(
                params,
                "https://i.instagram.com/api/v1/clips/music/",
                // the key is passed for both query values
                musicKey,
                musicKey
            )
        // get value inside LiveData; nothing is stored when the map is not set
        val musicMap: HashMap<String, musicmodel> = viewModel.musicMap.value ?: return
        // The map is updated at least 1.5 s after the response arrives.
        delay(1500)
        // add the music object to the map under its key
        musicMap[musicKey] = music
        // The same map instance is changed and posted. If it is posted several times before
        // delivery, observers see only the last value.
        viewModel.musicMap.postValue(musicMap)
    }
    // handles exception
    catch (e: Exception) { viewModel.events.emit(10)
    }
}
