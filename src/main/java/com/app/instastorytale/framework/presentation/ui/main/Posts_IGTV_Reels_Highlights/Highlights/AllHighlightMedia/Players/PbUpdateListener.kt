/*
 * On completion without error, advances to and shows the next item, or backs out of the activity
 * after the last one.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

class PbUpdateListener(private val player: HighlightMediaPlayer) : Function1<Throwable?, Unit> {
		override operator fun invoke(throwable: Throwable?) {
            if (throwable == null) {
                player.playbackState = 1
                // With 3 items at index 2, 2 > 2 fails, so the activity backs out.
                if (player.viewModel.highlightMediaList.value!!.size - 1 > player.currentIndex) {
                    player.advanceMedia()
                    player.showMedia(true)
                } else {
                    player.requireActivity().onBackPressed()
                }
            }
        }

}
