/*
 * Tap handler that opens a detail screen for a tapped story element and passes the Bundle on as
 * navigation arguments.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.app.instastorytale.R

class SingleUserStoryPlayer_onSingleTapUp_tapfornext_1(private val player: SingleUserStoryPlayer) : (Bundle?) -> Unit {
    override fun invoke(`text`: Bundle?) {
        // Any exception thrown by navigation is caught here and the tap is simply dropped.
        try {
            // Routing example: a modeltype of "d" opens music info. Any other non-null bundle
            // opens links. A null bundle fails both checks and does nothing.
            if (`text`?.getString("modeltype") == "d") {
                player.findNavController().navigate(R.id.action_storyPlayer_to_storyMusicInfoAndPlayer, `text`)
            } else if (`text` != null) {
                player.findNavController().navigate(R.id.action_storyPlayer_to_storylinks, `text`)
            }
        } catch (e: Exception) {
        }
    }
}
