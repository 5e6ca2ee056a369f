/*
 * Logs a marker, then invokes the stored callback and discards the Job it returns.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.util.Log

import kotlinx.coroutines.Job

internal class LoggedCallbackCoroutine(private val callback: () -> Job) {
    fun invokeSuspend() {
        Log.d("content", "659859858 2 = ")
        callback.invoke()
    }
}
