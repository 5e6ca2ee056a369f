/*
 * Preloads the current story at index with high priority and status 1. The preloader's Boolean
 * results are copied into the caller's shared previewLoaded flag, so a reader of that Ref sees the
 * latest value.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SingleUserStoryPlayer_loadpreview_1_2_1(
    private val player: SingleUserStoryPlayer,
    private val index: Int,
    private val previewLoaded: Ref.BooleanRef,
) {

    suspend operator fun invoke() {
        // the preloader reports its result through this channel
        val channel = Channel<Boolean>()
        player.getPreloader()
            .preload(data = player.currentStoryData(), requestOptions = RequestOptions().priority(Priority.HIGH), callback = channel, position = index, status = 1)
        // A channel made with Channel() has no buffer, so each send waits until this collector
        // takes the value. Collection runs in the player's lifecycleScope, so it stops when that
        // lifecycle is destroyed.
        channel.consumeAsFlow()
            .onEach { previewLoaded.element = it }
            .launchIn(player.lifecycleScope)
    }
}
