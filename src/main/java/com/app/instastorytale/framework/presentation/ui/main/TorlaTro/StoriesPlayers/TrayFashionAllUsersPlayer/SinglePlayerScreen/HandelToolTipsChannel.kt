/*
 * Passes true to the tooltip channel, then pauses this player's view model.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

internal suspend fun TrayFashionSingleUserPlayer.sendToolTipChannelTrue() {
    trayVm.toolTipChannel.n(true)
    viewModel.pause()
}
