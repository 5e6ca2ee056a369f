/*
 * Bundles the request parameters, track key and view model so fetchStoryMusicInfo can be passed
 * around and run later as a suspend action, like the sheet's button actions.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import kotlinx.coroutines.CoroutineScope

/** Fetches the track's info (fetchStoryMusicInfo) with the session's headers. */
class FetchStoryMusicInfoAction(
    private val params: HashMap<String, String>,
    private val musicKey: String,
    private val viewModel: StoryMusicPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchStoryMusicInfo(params, musicKey, viewModel)
}
