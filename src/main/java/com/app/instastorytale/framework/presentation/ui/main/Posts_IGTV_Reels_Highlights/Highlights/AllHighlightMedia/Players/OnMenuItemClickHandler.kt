/*
 * Forwards each call to the player's handleBothMediaTypeResume and returns its result.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

class OnMenuItemClickHandler(private val receiver: HighlightMediaPlayer) : Function0<Unit> {
		override operator fun invoke() = receiver.handleBothMediaTypeResume()
}
