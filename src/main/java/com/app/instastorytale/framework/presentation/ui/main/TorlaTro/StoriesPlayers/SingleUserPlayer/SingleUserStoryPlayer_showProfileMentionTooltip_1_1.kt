/*
 * Dismiss action for the profile mention tooltip. It turns the tip off in preferences, then runs
 * the onDone continuation.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

class SingleUserStoryPlayer_showProfileMentionTooltip_1_1(
    private val player: SingleUserStoryPlayer,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        player.storyViewModel().preferences.setShowProfileMentionTip(false)
        onDone()
    }
}
