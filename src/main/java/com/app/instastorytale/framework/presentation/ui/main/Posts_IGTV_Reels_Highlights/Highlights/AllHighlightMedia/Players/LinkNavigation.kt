/*
 * Routes a bundle from the player to one of two navigation destinations, chosen by its modeltype
 * entry, and drops any exception thrown on the way.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.story.parser.PlaceholderImages
import com.app.instastorytale.R

class LinkNavigation(private val receiver: HighlightMediaPlayer) : Function1<Bundle?, Unit> {
		override operator fun invoke(bundle: Bundle?) {
                try {
                    // Only a modeltype of "d" opens the music screen; a null bundle or any other
                    // value takes the links branch, which sets the placeholder first and navigates
                    // only when the bundle is non-null.
                    if (bundle?.getString("modeltype") == "d") {
                        receiver.findNavController().navigate(R.id.action_highlightMediaPlayer_to_storyMusicInfoAndPlayer, bundle)
                    } else {
                        PlaceholderImages?.current = receiver.placeholderFor(receiver.currentIndex)
                        bundle?.let { receiver.findNavController().navigate(R.id.action_highlightMediaPlayer_to_storylinks, it) }
                    }
                } catch (e: Exception) {
                }
        }

}
