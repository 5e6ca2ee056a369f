/*
 * Handles each emitted loaded flag and starts preview playback at most once. The shared BooleanRef
 * latches the first true value, so every later emission is ignored. The overlay, the ready flag
 * and playback are then handled inside whenReady.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import android.view.View
import kotlin.jvm.internal.Ref

suspend fun loadpreviewCollect(
    loaded: Ref.BooleanRef,
    result: SingleUserStoryPlayer,
    isLoaded: Boolean
) {
    // React only to the first loaded signal
    if (!loaded.element && isLoaded) {
        loaded.element = true
        SingleUserStoryPlayer.whenReady(result) {
            result.overlay?.visibility = View.VISIBLE
            result.previewReady = true
            result.startPlayback()

        }
    }
}
