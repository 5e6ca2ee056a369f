/*
 * Runs when a story load ends. On success it moves to the main thread and fills in the header, the
 * neighbour previews and the music label. It then starts either video preparation or an image load
 * for the current position. Each call replaces the player's prepareJob or imageJob and cancels or
 * fails the previous one. A non-null error leaves the screen untouched.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.R
import com.app.instastorytale.framework.Glide.GlidePb
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lib.imaging.ext.loadDrawable
import lib.imaging.ext.loadUrl
import app.glide.ImageProgressListener
import app.glide.ImageRequestListener
import lib.stories.core.utils.time.timerTimestamp

class LoadStoryCallback(
    private val player: TrayFashionSingleUserPlayer,
) : (
        Throwable?
) -> Unit {
    override fun invoke(
        error: Throwable?,
    ) {
        if (error == null) {
            with(player) {
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel().loadingStory = false
                    "Debug 252527  =........ $currentPosition".i()
                    if (showUserHeader) {
                        headerText?.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        }
                        headerText?.text = displayName()
                    } else {
                        // takenAt is in seconds and the formatter takes milliseconds, so a takenAt
                        // of 90 becomes 90000.
                        val timerMs = currentStory().takenAt * 1000L
                        headerText?.text = timerMs.timerTimestamp()
                    }
                    nextPreview?.visibility = View.VISIBLE
                    previousPreview?.visibility = View.VISIBLE
                    // Both preview views are made visible, but each is loaded only when a
                    // neighbour exists: with storyCount 5, position 4 loads no next preview and
                    // position 0 loads no previous one.
                    if (currentPosition < storyCount - 1)
                        nextPreview?.let {
                            imageLoader().loadUrl(
                                it,
                                previewUrl(currentPosition + 1),
                            )
                        }
                    if (currentPosition > 0)
                        previousPreview?.let {
                            imageLoader().loadUrl(
                                it,
                                previewUrl(currentPosition - 1),
                            )
                        }
                    // The music label appears only when details carry a music entry with at least
                    // one item, and it shows only the first item; the views are not hidden here
                    // otherwise.
                    currentStory().details?.let { duetModel ->
                        val duetVideo = duetModel.music
                        if (duetVideo != null && duetVideo.items.size > 0) {
                            musicIcon?.visibility = View.VISIBLE
                            musicText?.visibility = View.VISIBLE
                            musicIcon?.let {
                                imageLoader().loadDrawable(
                                    it,
                                    R.drawable.kll,
                                )
                            }
                            musicText?.text =
                                duetVideo.items[0].title + " \u2022 " + duetVideo.items[0].subtitle
                        }
                    }

                    refreshStoryUi()
                    storyImageLoader().apply {
                        position = currentPosition
                    }
                    // Progress is hidden and reset and storyStarted is cleared before the new
                    // media loads.
                    storyProgress?.visibility = View.GONE
                    storyProgress?.progress = 0
                    storyStarted = false
                    if (currentStory().isVideo) {
                        currentPreview?.visibility = View.VISIBLE
                        currentPreview?.let {
                            imageLoader().loadUrl(
                                it,
                                previewUrl(currentPosition),
                                LoadCurrentPreviewHide(player)::invoke,
                                null,
                            )
                        }
                        playerView?.visibility = View.VISIBLE
                        // The story player selects a story only when playbackPosition is zero, so
                        // a non-zero saved position keeps the existing selection.
                        if (playbackPosition == 0L) storyPlayer().selectStory(currentPosition)
                        val url = currentMediaUrl(
                            cache = false
                        )
                        // Cancelling the previous preparation stops an older video from starting
                        // over this one; on the first story prepareJob is uninitialized and the
                        // exception is swallowed.
                        try {
                            prepareJob.cancel()
                        } catch (e: UninitializedPropertyAccessException) {
                            // no player job has been started yet
                        }
                        // The fresh Job is the parent of the preparation coroutine, which lets the
                        // next call cancel it.
                        prepareJob = Job()
                        CoroutineScope(
                            coroutineDispatcherProvider.dispatcher() + prepareJob
                        ).launch {
                            // A null media url is passed on as an empty string.
                            prepareExoPlayer(url = url.orEmpty(), player)
                        }
                    } else {
                        try {
                            // Failing the old image job with the message reset fires its
                            // completion handler with that cause; if that job already finished,
                            // the call does nothing.
                            imageJob.completeExceptionally(
                                Throwable(
                                    message = "reset",
                                ),
                            )
                        } catch (e: UninitializedPropertyAccessException) {
                            // no image job has been started yet
                        }
                        imageJob = Job()
                        videoActive = false
                        playerView?.visibility = View.GONE
                        videoLoading?.visibility = View.GONE
                        currentPreview?.visibility = View.VISIBLE
                        if (currentPreview != null) {
                            val imageEvents = Channel<Boolean>()
                            val requestOptions = RequestOptions().priority(Priority.HIGH)
                            // ViewImageStoryVisibilityHandler handles, in lifecycleScope, the
                            // booleans the request listener sends into imageEvents; the channel is
                            // collected only once.
                            imageEvents.consumeAsFlow()
                                .onEach(ViewImageStoryVisibilityHandler(player)::invoke)
                                .launchIn(lifecycleScope)
                            val url = currentMediaUrl(
                                cache = false
                            )
                            "655825 pos....... = $currentPosition".i()
                            "655825 coil....... = $preloadedFirstImage".i()
                            // A preloaded first image is already on screen, so the job completes
                            // at once; both branches clear the flag, so this shortcut applies a
                            // single time.
                            if (currentPosition == 0 && preloadedFirstImage) {
                                // the first image is already shown, so the job finishes at once
                                preloadedFirstImage = false
                                "655825 4.......".i()
                                imageJob.complete()
                            } else {
                                preloadedFirstImage = false
                                "655825 5.......".i()
                                // The loader, job, position and target are captured now so the
                                // listeners stay tied to this request after later calls change
                                // imageJob or currentPosition; storyImage must be non-null here.
                                val loader = storyImageLoader()
                                val job = imageJob
                                val position = currentPosition
                                val target = storyImage!!
                                // With a null url no request starts and imageJob is left
                                // incomplete.
                                if (url != null) {
                                    loader.progressBar?.visibility = View.VISIBLE
                                    // The progress listener is stored under the url and replaces
                                    // any earlier listener for the same url.
                                    GlidePb.ProgressDispatcher.listeners[url] =
                                        ImageProgressListener(loader, position, target)
                                    loader.requestManager.load(url)
                                        .apply(requestOptions)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .listener(ImageRequestListener(loader, url, job, imageEvents))
                                        .into(loader.imageView)
                                }
                            }
                            // The handler runs when this load completes or is reset by the next
                            // call, or at once if the job already completed. reportImageStoryError
                            // gets the cause, which is null on normal completion.
                            imageJob.invokeOnCompletion { reportImageStoryError(player, imageEvents, it) }
                            "Debug 9595959 = username = ${userId()}".i()
                            "Debug 9595959 = $url".i()
                        }
                    }
                }
            }
        }
    }
}
