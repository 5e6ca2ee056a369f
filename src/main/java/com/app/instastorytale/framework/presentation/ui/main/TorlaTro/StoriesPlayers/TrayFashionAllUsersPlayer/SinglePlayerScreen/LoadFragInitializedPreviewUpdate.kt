/*
 * Hides the loading view and marks firstPreviewLoaded when the first story is current. It starts
 * the media player only if this page matches the current page in the view model.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class LoadFragInitializedPreviewUpdate(private val player:TrayFashionSingleUserPlayer) {

    suspend fun invoke(){

        player.loadingView.hide()

        // Only index 0 sets the flag; other indexes leave it as it was.
        if(player.currentStoryIndex == 0)
        {
            player.firstPreviewLoaded = true
        }


        // Only start playback when this page is the one currently shown
        val lifecyclePosition = player.viewModel().currentPage.currentValue()
        // With a null current page, playback does not start.
        if (lifecyclePosition != null) {
            if(lifecyclePosition == player.position) {
                // Playback starts only after a media player exists.
                if(player.mediaPlayer != null)
                {
                    player.requireMediaPlayer().play()


                }

            }
        }
    }
}
