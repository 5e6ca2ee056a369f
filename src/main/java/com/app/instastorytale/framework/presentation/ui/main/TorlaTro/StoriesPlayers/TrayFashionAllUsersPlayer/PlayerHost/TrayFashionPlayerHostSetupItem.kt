package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import app.tray.playerhost.StoryPageChangeCallback
import com.app.instastorytale.RoomComponents.livedatafortray
import kotlin.jvm.internal.Ref

/** Adds the page of one tray user, at the next index. */
fun trayFashionPlayerHostSetupItem(tray: livedatafortray, nextIndex: Ref.IntRef, host: TrayFashionPlayerHost) {
    host.viewModel.addTrayPage(nextIndex.element, tray)
    nextIndex.element++
}

/** The day's page of the downloaded stories is shown like the tray's pages. */
suspend fun trayFashionPlayerHostSetupSelected(host: TrayFashionPlayerHost, pageChangeCallback: StoryPageChangeCallback) {
    host.trayFashionPlayerHostSetupPage(pageChangeCallback)
}
