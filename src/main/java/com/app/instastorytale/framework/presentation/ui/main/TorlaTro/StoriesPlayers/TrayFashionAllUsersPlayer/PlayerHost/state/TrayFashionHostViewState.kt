package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.state

import app.stub.ReelItem
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayItem

/**
 * What the tray player holds: the pages whose stories are still to fetch (by page) and the stories
 * fetched so far (by user; an empty list for a user without stories).
 */
class TrayFashionHostViewState(
    val storiesByPosition: HashMap<Int, TrayItem> = HashMap(),
    val mediaByUserId: HashMap<Long, List<ReelItem>> = HashMap()
) {
    // The pages read the fetched stories by user
    @JvmField val storiesByUser: Map<Long, List<ReelItem>> = mediaByUserId
}
