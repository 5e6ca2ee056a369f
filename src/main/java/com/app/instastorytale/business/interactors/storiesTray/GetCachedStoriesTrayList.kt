package com.app.instastorytale.business.interactors.storiesTray

import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayItem

/** The stories tray as the database holds it, in the tray's order. */
class GetCachedStoriesTrayList(private val repository: MainRepository) {
    suspend fun getAll(): List<livedatafortray> = repository.getlivedatatray().sortedBy { it.rankingposition }

    /** The tray's users with the page each has in the tray player. */
    suspend fun execute(): List<TrayItem> = getAll().mapIndexed { position, tray -> TrayItem(tray.userpk, position, tray) }
}
