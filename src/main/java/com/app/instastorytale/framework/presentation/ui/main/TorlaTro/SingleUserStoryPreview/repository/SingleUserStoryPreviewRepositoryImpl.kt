package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository

import app.stub.ReelItem
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** One user's current stories, read from the service (reels_media by the user's id). */
class SingleUserStoryPreviewRepositoryImpl(
    private val apiService: volleyInstagramApiService,
    private val mainRepository: MainRepository
) {

    fun fetchSingleUserStories(id: Long) = getReelsModelList(id)

    /** The user's stories, empty when the user has none; null when the service gave no answer. */
    suspend fun fetchUserStories(userId: Long): List<ReelItem>? {
        val result = apiService.getReelsList("https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=$userId",
            hashMapOf(0 to userId), HashMap(), mainRepository, CoroutineScope(Dispatchers.IO), null)
        return if (result is InstagramApiResult.ApiSuccess) result.data[userId].orEmpty() else null
    }
}
