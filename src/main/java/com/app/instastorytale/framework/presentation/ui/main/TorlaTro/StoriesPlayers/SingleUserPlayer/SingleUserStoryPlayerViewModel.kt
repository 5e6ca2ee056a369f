package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stub.ReelItem
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository.SingleUserStoryPreviewRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stories of the user whom the single-user player plays, from the service (reels_media by the
 * user's id), oldest first as the user's preview grid shows them.
 */
class SingleUserStoryPlayerViewModel(
    private val repository: SingleUserStoryPreviewRepositoryImpl
) : ViewModel() {

    @JvmField val reelItems = MutableLiveData<List<ReelItem>>()

    // The player's view while it plays the stories (set by SingleUserStoryObserver)
    val defaultScreenDisplaying = MutableLiveData<LifecycleOwner?>()

    private var userId: Long? = null

    // The user whose stories play (the player's argument), whose profile the user's name opens
    var username: String? = null

    // The overflow menu's loop: the story on show plays again instead of the next (a video repeats)
    @JvmField var optionEnabled = false

    /** Fetches the user's stories once; a failed fetch gives an empty list. */
    fun loadStories(userId: Long) {
        if (this.userId == userId) return
        this.userId = userId
        viewModelScope.launch {
            val stories = withContext(Dispatchers.IO) { repository.fetchUserStories(userId) }
            reelItems.value = stories.orEmpty().sortedBy { it.reeltime }
        }
    }
}
