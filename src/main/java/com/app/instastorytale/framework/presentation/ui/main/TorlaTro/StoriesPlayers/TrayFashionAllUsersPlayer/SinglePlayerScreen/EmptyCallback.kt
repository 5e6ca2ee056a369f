/*
 * A shared no-argument callback object; invoking it has no effect.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // intentionally does nothing
    }

}
