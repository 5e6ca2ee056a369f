package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.widget.ImageView
import kotlinx.coroutines.flow.FlowCollector

/** Hears whether the user's profile picture was stored, and shows the stored one when it was. */
class CachedProfileCollector(private val player: TrayFashionSingleUserPlayer, private val view: ImageView) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = LoadProfileCached(player, view).invoke(value)
}
