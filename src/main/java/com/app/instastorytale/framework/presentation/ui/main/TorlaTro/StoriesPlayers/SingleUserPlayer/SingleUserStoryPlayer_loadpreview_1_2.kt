/*
 * Starts a story preview load unless skip is set. The preload runs in its own coroutine on the
 * main thread. The current story job is then cancelled and playbackState is set to 1.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SingleUserStoryPlayer_loadpreview_1_2(
    private val skip: Boolean,
    private val player: SingleUserStoryPlayer,
    private val index: Int,
    private val previewLoaded: Ref.BooleanRef,
) {

    suspend operator fun invoke() {
        if (!skip) {
            // launch returns at once, so the cancel and the state change below run without waiting
            // for the preload.
            CoroutineScope(Dispatchers.Main).launch {
                SingleUserStoryPlayer_loadpreview_1_2_1(player, index, previewLoaded)()
            }
            // The null check comes before requireStoryJob, so cancel only runs when a job exists.
            if (player.storyJob != null) {
                player.requireStoryJob().cancel("Story Changed")
            }
            player.playbackState = 1
        }
    }
}
