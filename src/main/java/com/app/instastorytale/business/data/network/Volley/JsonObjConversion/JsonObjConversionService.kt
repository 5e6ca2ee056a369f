/*
 * Declares the parsing step between a raw service response and the app's models, turning one
 * JSONObject per call into a typed result. Most members take only the response; a few also take
 * state the caller already holds: a highlight reel id, the posts listed so far, the reels loaded
 * before, or two Int-to-Long maps plus an optional tray entry for the reels tray. Every member is
 * suspend, so callers must run them from a coroutine or another suspend function.
 */
package com.app.instastorytale.business.data.network.Volley.JsonObjConversion

import app.posts.preview.callback.state.PostPreviewViewState
import app.reels.preview.state.PreviewsResult
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightreelscount
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import org.json.JSONObject

/**
 * Converts the service's JSON answers to the app's models; null when nothing could be read.
 * Kotlin form of app.network.jsonconversion.JsonObjConversionService, with suspend members.
 */
interface JsonObjConversionService {

    /**
     * Yields Instagram_User_Model items, the same type
     * volleyInstagramApiService.searchUserByQueryForMedia answers with.
     */
    suspend fun convertJsonObjToInstagramUserModelList(response: JSONObject): List<Instagram_User_Model>?

    suspend fun convertJsonObjToLiveDataForTrayList(response: JSONObject): List<livedatafortray>?

    suspend fun convertJsonObjToHighlightDiffList(response: JSONObject, reelid: String): List<highlightdiff>?

    suspend fun convertJsonObjToSinglePostModelFromLink(response: JSONObject): singlePostModelFromLink?

    suspend fun convertJsonObjToPostPreviewViewState(response: JSONObject, listt: List<lifetimevolleymodel>): PostPreviewViewState?

    /** A page of a user's reels (clips) appended to the reels loaded before. */
    suspend fun convertJsonObjToPreviewsResult(response: JSONObject, prelist: List<reelsadaptermodel>): PreviewsResult?

    suspend fun convertJsonObjToMediaUrlFromSc(response: JSONObject): String?

    suspend fun convertJsonObjToMediaCaption(response: JSONObject): String?

    suspend fun convertJsonObjToMediaVideoUrl(response: JSONObject): String?

    suspend fun convertJsonObjToHighlightReelsCount(response: JSONObject): highlightreelscount?

    suspend fun convertJsonObjToReelsTrayMappedId(
        response: JSONObject,
        list: HashMap<Int, Long>,
        liveUserIdsList: HashMap<Int, Long>,
        searchLivedatafortray: livedatafortray?
    ): HashMap<Long, List<ReelItem>>?

    suspend fun convertJsonObjReelsTrayResponseToLiveDataTrayList(response: JSONObject): List<livedatafortray>?
}
