package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import androidx.lifecycle.lifecycleScope
import app.glide.ProgressImageLoader
import app.stub.ReelItem
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** The picture a story shows: a picture story's own, a video story's cover. */
val ReelItem.data: String get() = if (mediatype) thumbnail else url

/**
 * Loads the single-user player's pictures: the story on show (status 1) into the player's image
 * through the progress image loader, which shows the download's progress; its result goes to
 * [preload]'s callback and to the player. Any other story (status 2) goes into Glide's cache, so
 * that it shows at once when its turn comes.
 */
class StoryPreloader(
    private val player: SingleUserStoryPlayer,
    private val loader: ProgressImageLoader
) {
    fun preload(data: String, requestOptions: RequestOptions, callback: SendChannel<Boolean>?, position: Int, status: Int) {
        if (player.view == null) return
        if (status != 1) {
            loader.requestManager.load(data).apply(requestOptions).preload()
            return
        }
        val shown = Channel<Boolean>(Channel.CONFLATED)
        loader.position = position
        loader.loadImage(data, requestOptions, shown, position, status)
        player.viewLifecycleOwner.lifecycleScope.launch {
            val loaded = shown.receive()
            callback?.send(loaded)
            player.previewShown(position, loaded)
        }
    }

    fun clear() = loader.clear()
}
