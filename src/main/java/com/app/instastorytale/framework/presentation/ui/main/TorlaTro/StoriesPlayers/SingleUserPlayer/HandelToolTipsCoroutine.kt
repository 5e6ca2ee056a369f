/*
 * Hands a single send call to the player's tooltip helper, suspending as needed.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

suspend fun handelToolTipsCoroutine(result: SingleUserStoryPlayer) {
    result.tooltipHelper().send()

}
