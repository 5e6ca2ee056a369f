/*
 * Reacts to each value the observed source delivers, which is cast to a List, so a value of
 * another type throws ClassCastException. Empty lists are ignored. A non-empty list marks the
 * player's lifecycle owner as the screen on display. Then, if adShown is false, an ad is shown and
 * playback continues from its callback; otherwise the player is prepared and the story starts or
 * resumes.
 */
package app.torveto.listeners

import androidx.lifecycle.Observer
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayerOnResumeCallback
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel

class SingleUserStoryObserver(
    private val player: SingleUserStoryPlayer
): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val list  =  t as List<*>

        if(list.isNotEmpty()) {
            player.viewModel.defaultScreenDisplaying.value = player.viewLifecycleOwner

            // Until the ad has been shown, show it first and resume from its callback
            if (!player.adShown) {

                player.generalAdsManager.showAd(
                    SingleUserStoryPlayerOnResumeCallback(
                        player
                    ),
                    player.activity as MainActivity, player.id, false
                )
            } else if (player.adShown) {
                player.preparePlayer()
                // adShown is cleared so the next list shows an ad first, unless
                // MainViewModel.clicked is set, in which case it is set back to true.
                player.adShown = false

                if(!MainViewModel.clicked){
                    player.startStory(null, false)
                }else {
                    player.adShown = true
                    // This path reshows currentItem and resumes playback instead of starting the
                    // story from scratch.
                    player.showStory(player.currentItem, true)
                    player.resumePlayback()
                }
                player.updateUi()
            }
        }
    }
}
