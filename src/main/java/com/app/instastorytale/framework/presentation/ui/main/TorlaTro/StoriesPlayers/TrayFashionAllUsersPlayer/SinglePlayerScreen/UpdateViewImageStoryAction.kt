/*
 * Resets the current story's progress to zero in the stories view model and only then restarts the
 * player's progress.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

class UpdateViewImageStoryAction(private val player:TrayFashionSingleUserPlayer):()->Unit {

    override operator fun invoke() {

        player.storiesViewModel().updateProgress(player.storyPosition,0)

        player.startProgress()

        "Debug 545646455456454 updated from java 1.......... ".logDebugStackTrace(null)

    }

}
