/*
 * Reports a failed music download by emitting 0 on the ViewModel's events; callers launch it in a
 * coroutine.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

suspend fun emitDownloadFailure(viewModel: StoryMusicPlayerViewModel) {
    viewModel.events.emit(0)
}
