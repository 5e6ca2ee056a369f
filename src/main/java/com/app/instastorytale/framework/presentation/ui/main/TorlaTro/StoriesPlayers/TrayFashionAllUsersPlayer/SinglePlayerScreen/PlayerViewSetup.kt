/*
 * Sets up a single-user story screen as an extension on TrayFashionSingleUserPlayer. It sizes the
 * title, builds an ExoPlayer listener, and observes the tray state to start loading this user's
 * stories. The listener turns player states into UI changes and progress-bar updates. When a story
 * ends, it moves to the next story or, after the last one, to the next user. The tray observer
 * detaches once this user's entry shows up, so the load runs once per view lifecycle; an empty
 * entry shows a no-stories message instead. It needs a live view lifecycle, because it calls
 * requireContext and viewLifecycleOwner.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.stories.trayplayer.listeners.MusicInfoClickListener
import app.stories.trayplayer.listeners.ReloadClickListener
import com.app.instastorytale.R
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.state.TrayFashionHostViewState
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch

fun TrayFashionSingleUserPlayer.setupPlayerView() {
    titleText?.text = userName()
    // title may take 85% of 65% of the screen width
    val displayWidth =
        (requireContext().resources.displayMetrics.widthPixels * 65 / 100) * 85 / 100
    // Multiplying before each division keeps the truncation small, so a 1080 px width gives
    // 1080×65=70200, /100=702, ×85=59670, /100=596 px.
    titleText?.maxWidth = displayWidth
    // The listener is only stored in playerListener here and reacts only once it is added to a
    // player.
    playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    // While buffering, the progress job is cancelled so the bar for the current
                    // story stops advancing on stalled media.
                    progressAdapter().cancelJob("Buffering")
                    bufferingBar?.visibility = View.VISIBLE
                    loadingContainer?.visibility = View.GONE
                }

                Player.STATE_READY -> {
                    loadingContainer?.visibility = View.VISIBLE
                    playButton?.visibility = View.GONE
                    bufferingBar?.visibility = View.GONE
                    previewImage?.visibility = View.GONE
                    isReady = true

                    // Progress updates start only inside withPlayerReady, after isReady has been
                    // set.
                    withPlayerReady {
                        progressAdapter().apply {
                            // -5 resumes from the saved position instead of the full duration
                            startvideopbupdate(
                                currentIndex, if (playbackPosition == 0L) PlayerCache.instance!!
                                    .duration else -5
                            )
                        }
                    }
                }

                Player.STATE_ENDED -> {
                    resetPlayer()
                    playbackPosition = 0L
                    retryCount = 0
                    progressAdapter().cancelJob("video played")
                    // The finished story's bar is forced to 100 of 100, however far the cancelled
                    // job had got.
                    progressAdapter().holdermap[currentIndex]?.pb?.max = 100
                    progressAdapter().holdermap[currentIndex]?.pb?.progress = 100
                    // Index storyCount - 1 is the last story: with storyCount 4, the end of index
                    // 3 moves to the next user. The flag is true when currentPage equals
                    // viewModel().pages or the user is locked, and false otherwise.
                    if (currentIndex == (storyCount - 1)) {
                        if (currentPage == viewModel().pages || isUserLocked) {
                            loadNextUser(true)
                        } else {
                            loadNextUser(false)
                        }
                    } else {
                        // Otherwise the next story plays in the forward direction.
                        playStory(forwardScroll = true, false)
                    }
                }

                // An idle player shows the play button, and tapping it goes to
                // ReloadClickListener.
                Player.STATE_IDLE -> {
                    playButton?.visibility = View.VISIBLE
                    playButton?.setOnClickListener(ReloadClickListener(this@setupPlayerView))
                }

                else -> {}
            }
        }


    }
    loadingBar?.visibility = View.VISIBLE
    try {
        // An object is used instead of a lambda so that the plain return in the empty-list branch
        // leaves onChanged.
        viewModel().trayLive.observe(viewLifecycleOwner, object : Observer<TrayFashionHostViewState?> {
            override fun onChanged(state: TrayFashionHostViewState?) {
                state?.let { state ->
                    if (state.storiesByUser.containsKey(userId)) {
                        if (state.storiesByUser[userId]?.isNotEmpty() == true) {
                            touchLayer?.setOnTouchListener(this@setupPlayerView)
                            previewImage?.setOnTouchListener(this@setupPlayerView)
                            viewModel().storiesLive.removeObservers(viewLifecycleOwner)
                            tapLayer?.setOnClickListener(MusicInfoClickListener(this@setupPlayerView))
                            binding?.durationText?.visibility = View.GONE
                            binding?.avatarImage?.visibility = View.GONE
                            viewModel().trayLive.removeObservers(viewLifecycleOwner)
                            loadingBar?.visibility = View.GONE
                            // The list is read from the captured state, so later tray emissions
                            // cannot change it.
                            lifecycleScope.launch {
                                val list = state.storiesByUser[userId]!!
                                binding?.titleText?.visibility = View.GONE
                                // -5 means the story count is not known yet
                                if (storyCount == -5) {
                                    storyCount = list.size
                                    loadStories(isForSinglePlayer = true)
                                }
                                refreshStories()
                            }
                        }
                    }
                    // This branch is reached even after the non-empty case, but only an empty list
                    // returns early and skips the userLive step.
                    if (state.storiesByUser.containsKey(userId)) {
                        if (state.storiesByUser[userId]?.isEmpty() == true) {
                            viewModel().storiesLive.removeObservers(viewLifecycleOwner)
                            binding?.durationText?.visibility = View.GONE
                            binding?.avatarImage?.visibility = View.GONE
                            viewModel().trayLive.removeObservers(viewLifecycleOwner)
                            loadingBar?.visibility = View.GONE
                            binding?.titleText?.visibility = View.VISIBLE
                            binding?.titleText?.text =
                                userName() + getString(R.string.hasnostoriees)
                            return
                        }
                    }
                    try {
                        // Observers are removed before re-observing, so repeated tray emissions
                        // leave at most one PlayerStateObserver on userLive for this owner.
                        if (viewModel().userIdMap().containsValue(userId)) {
                            viewModel().userLive.removeObservers(viewLifecycleOwner)
                            viewModel().userLive.observe(
                                viewLifecycleOwner,
                                PlayerStateObserver(this@setupPlayerView)
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    } catch (e: Exception) {
    }
}
