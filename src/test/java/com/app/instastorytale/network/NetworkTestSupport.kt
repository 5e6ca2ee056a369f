package com.app.instastorytale.network

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs a suspend call off the main thread and idles Robolectric's paused main looper (where Volley
 * delivers) until it returns; fails after [seconds].
 */
fun <T> awaitCall(seconds: Long = 20, call: suspend () -> T): T {
    var result: Result<T>? = null
    CoroutineScope(Dispatchers.IO).launch { result = runCatching { call() } }
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (result == null) {
        check(System.currentTimeMillis() < deadline) { "no result within $seconds s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return result!!.getOrThrow()
}
