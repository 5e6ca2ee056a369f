/*
 * Calls the story DAO's deleteDriveUri with true and the id of the reel at the player's current
 * position.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import app.stub.ReelItem

suspend fun handleMediaPlaybackCoroutine(result: SingleUserStoryPlayer) {

    val mediaId = (result.reelsMap()[result.position] as ReelItem).id
    result.viewModel().storyDao.deleteDriveUri(
        true,
        mediaId
    )

}
