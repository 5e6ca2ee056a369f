/*
 * Handles a bundle from a story tap by navigating from the tray host. A modeltype of "d" opens the
 * music info player. Any other non-null bundle logs LinkClicked and opens the links screen.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.Adapters.Pb_listAdapter

internal class TapForNextHandler(private val receiver: TrayFashionSingleUserPlayer) :
    (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        try {
            when {
                // With a null bundle, equals on a null receiver returns false. The next branch
                // also fails, so nothing happens.
                bundle?.getString("modeltype").equals("d") -> {
                    receiver
                        .findNavController()
                        .navigate(
                            R.id.action_storyTrayHost_to_storyMusicInfoAndPlayer2,
                            bundle,
                            null
                        )
                }

                bundle != null -> {
                    receiver.analytics().logEvent(
                        "LinkClicked"
                    )
                    receiver.analytics()
                    // Registers LinkClickedErrorHandler to run when Pb_listAdapter's loadJob
                    // completes, if a job is set.
                    Pb_listAdapter.loadJob?.invokeOnCompletion(LinkClickedErrorHandler)
                    receiver
                        .findNavController()
                        .navigate(R.id.action_storyTrayHost_to_storylinks, bundle, null)
                }
            }
        } catch (e: Exception) {
        }
    }
}
