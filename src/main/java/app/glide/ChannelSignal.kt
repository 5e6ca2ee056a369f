@file:JvmName("ChannelSignal")

package app.glide

import kotlinx.coroutines.channels.SendChannel

/**
 * Hands [value] to the receiver waiting on the channel, without suspending: Glide's listeners
 * (Java, on the main thread) report a load's end through it.
 */
fun SendChannel<Boolean>.signal(value: Boolean) {
    trySend(value)
}
