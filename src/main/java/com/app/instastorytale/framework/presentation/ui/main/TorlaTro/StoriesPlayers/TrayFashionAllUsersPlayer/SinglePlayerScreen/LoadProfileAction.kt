/*
 * Loads the profile picture into the given view when the player shows a user header. It fetches
 * the picture for userId() on the IO dispatcher and passes each emitted value to
 * CachedProfileCollector.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.imaging.ext.loadDrawable

class LoadProfileAction(
    private val player: TrayFashionSingleUserPlayer,
    private val view: ImageView,
) : () -> Unit {
    override fun invoke() {
        if (player.showUserHeader) {
            with(player) {
                lifecycleScope.launch(Dispatchers.IO) {
                    sharedFunctionsProvider().fetchuserprofilepic(
                        userId(),
                        true,
                    ).collect(CachedProfileCollector(player, this@LoadProfileAction.view))
                }
                // Sets the blank profile drawable on the calling thread right after the fetch is
                // launched, without waiting for that fetch.
                imageLoader().loadDrawable(
                    this@LoadProfileAction.view,
                    R.drawable.blankprofile,
                )
            }
        }
    }
}
