/*
 * Declares the screens' network calls, each taking a full request URL and answering with an
 * InstagramApiResult, so callers branch on ApiSuccess, ApiError or ApiUnauthorized. Every call is
 * suspend and must run in a coroutine. Result types line up with JsonObjConversionService's
 * converters, and getPostsMedia and getUserReels take the same prior lists as their converters do.
 */
package com.app.instastorytale.business.data.network.Volley.Response_ApiResult

import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import app.posts.preview.callback.state.PostPreviewViewState
import app.reels.preview.state.PreviewsResult
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightreelscount
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import kotlinx.coroutines.CoroutineScope

/**
 * The service's endpoints as the app calls them over Volley (volleyInsragramApiServiceImpl).
 * Kotlin form of app.network.api.InstagramApiService, with suspend members.
 */
interface volleyInstagramApiService {

    suspend fun getLatestStoriesTrayList(url: String): InstagramApiResult<List<livedatafortray>>

    /**
     * Takes the two Int-to-Long maps and optional tray entry of convertJsonObjToReelsTrayMappedId,
     * plus the story cache and a CoroutineScope; on success the map pairs each Long key with its
     * ReelItem list.
     */
    suspend fun getReelsList(
        url: String,
        userIDhm: HashMap<Int, Long>,
        IndexIDhm: HashMap<Int, Long>,
        DownDao: MainRepository,
        appScope: CoroutineScope,
        livedata: livedatafortray?
    ): InstagramApiResult<HashMap<Long, List<ReelItem>>>

    suspend fun getMediaUrlFromSc(url: String): InstagramApiResult<String>

    suspend fun getAllHighlights(url: String, doc_id: String): InstagramApiResult<List<highlightdiff>>

    suspend fun getHighlightPreviews(url: String): InstagramApiResult<highlightreelscount>

    suspend fun getPostsMedia(url: String, posts: List<lifetimevolleymodel>): InstagramApiResult<PostPreviewViewState>

    /** A page of a user's reels, appended to [prelist]. */
    suspend fun getUserReels(url: String, prelist: List<reelsadaptermodel>): InstagramApiResult<PreviewsResult>

    /**
     * Unlike the other calls, success may carry null, so an ApiSuccess alone does not prove that a
     * post was read.
     */
    suspend fun getSingleIgMedia(url: String): InstagramApiResult<singlePostModelFromLink?>

    suspend fun searchUserByQueryForStories(url: String): InstagramApiResult<List<livedatafortray>>

    suspend fun searchUserByQueryForMedia(url: String): InstagramApiResult<List<Instagram_User_Model>>
}
