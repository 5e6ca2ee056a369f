/*
 * Sets the host view model to loading by calling setLoading(true).
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

class SetLoadingTask(private val model: TrayFashionPlayerHostViewModel)  {
    suspend operator fun invoke(){
        model.setLoading(true)
    }
}
