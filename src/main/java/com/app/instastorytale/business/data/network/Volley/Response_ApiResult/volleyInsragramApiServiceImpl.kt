/*
 * Fetches remote data with Volley and turns each JSON reply into an app model. Every method builds
 * a one-off anonymous subclass of VolleyNetworkHandler_ApiResult on the shared RequestQueue,
 * overrides doJsonObjectConversion to hand the JSONObject to JsonObjConversionService, and then
 * calls getAsApiResult to get an InstagramApiResult. Session headers are sent in one of two ways:
 * as headers with igAuthRequired true, or as an empty headers map with igAuthRequired false and
 * the session map passed as webMap with enableWebMapParams true. Each conversion returns a
 * fallback value for a null object, and returns the same fallback with jsonObjConversionError set
 * when the converter yields null. The headers are read from the session manager on every call, so
 * a changed session takes effect on the next request.
 */
package com.app.instastorytale.business.data.network.Volley.Response_ApiResult

import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightreelscount
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import com.app.instastorytale.business.data.network.Volley.JsonObjConversion.JsonObjConversionService
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import app.posts.preview.callback.state.PostPreviewViewState
import app.reels.preview.state.PreviewsResult
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import app.stub.ReelItem
import com.android.volley.RequestQueue
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_ApiResult
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Keeps only its three constructor dependencies as read-only fields, so every request built here
 * shares the same queue, converter and session manager.
 */
class volleyInsragramApiServiceImpl(
    private val requestQueue: RequestQueue,
    private val jsonObjConversionService: JsonObjConversionService,
    private val instagramAuthSessionManager: InstagramAuthSessionManager,
): volleyInstagramApiService {

    /**
     * Loads the stories tray with the session headers sent directly. A null body and a failed
     * parse both give an empty list, and only the error flag on the handler tells the two apart.
     */
    override suspend fun getLatestStoriesTrayList(
        url: String
    ): InstagramApiResult<List<livedatafortray>> {
        return object: VolleyNetworkHandler_ApiResult<List<livedatafortray>>(
            url = url,
            requestQueue = requestQueue,
            headers = instagramAuthSessionManager.getIgWebHeadersAsHashMap(), //passing headers here
            igAuthRequired = true
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): List<livedatafortray> {
                if (jsonObject == null){
                    return emptyList()
                }
                return jsonObjConversionService.convertJsonObjReelsTrayResponseToLiveDataTrayList(
                    response = jsonObject
                ) ?: run {
                    jsonObjConversionError = true // must always be set on error
                    return emptyList()
                }
            }
        }.getAsApiResult()
    }

    /**
     * Fetches reels for a batch of users. userIDhm maps a position index to a user id for this
     * batch, and IndexIDhm is the caller's map of ids still waiting to be fetched.
     */
    override suspend fun getReelsList(
        url: String,
        userIDhm: HashMap<Int, Long>,
        IndexIDhm: HashMap<Int, Long>,
        DownDao: MainRepository,
        appScope: CoroutineScope,
        livedata: livedatafortray?
    ): InstagramApiResult<HashMap<Long, List<ReelItem>>> {
        // This is the one request here that is also given the caller's CoroutineScope. Like the
        // two search requests, it asks the handler to run the conversion on error as well.
        return object: VolleyNetworkHandler_ApiResult<HashMap<Long, List<ReelItem>>>(
            url = url,
            requestQueue = requestQueue,
            headers = instagramAuthSessionManager.getIgWebHeadersAsHashMap(), //passing headers here
            igAuthRequired = true,
            fireConversionMethodOnError = true,
            scope = appScope
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): HashMap<Long, List<ReelItem>> {
                // A null body puts every pair from userIDhm back into IndexIDhm, replacing any
                // entry with the same key. For example, userIDhm {0→111, 1→222} and an empty
                // IndexIDhm leave IndexIDhm as {0→111, 1→222}.
                if (jsonObject == null) {
                    // put the failed ids back so they are fetched again
                    for ((mapIdx,nodeIdx) in userIDhm) {
                        IndexIDhm.put(mapIdx,nodeIdx)
                    }
                    return hashMapOf()
                }
                // Both id maps and the optional tray entry, which may be null, go to the
                // converter. The returned map of id to reel items becomes the handler's result
                // unchanged.
                return jsonObjConversionService.convertJsonObjToReelsTrayMappedId(
                    response = jsonObject,
                    list = userIDhm,
                    liveUserIdsList = IndexIDhm,
                    searchLivedatafortray = livedata
                ) ?: run {
                    jsonObjConversionError = true // must always be set on error
                    return hashMapOf()
                }
            }
        }.getAsApiResult()
    }

    /**
     * Resolves the media URL for a shortcode-style link, using the session headers as real request
     * headers.
     */
    override suspend fun getMediaUrlFromSc(
        url: String
    ): InstagramApiResult<String> {
        return object: VolleyNetworkHandler_ApiResult<String>(
            url = url,
            requestQueue = requestQueue,
            headers = instagramAuthSessionManager.getIgWebHeadersAsHashMap(), //passing headers here
            igAuthRequired = true
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): String {
                // The result type is a non-null String, so a missing body returns the literal text
                // "null" instead of a Kotlin null. A failed parse returns the same text, so
                // callers cannot tell these two cases apart by the value alone.
                if (jsonObject == null) return "null"
                return jsonObjConversionService.convertJsonObjToMediaVideoUrl(
                    response = jsonObject
                ) ?: run {
                    jsonObjConversionError = true // must always be set on error
                    return "null"
                }
            }
        }.getAsApiResult()
    }

    /**
     * Loads the highlight list. doc_id is not part of the request and only reaches the converter.
     */
    override suspend fun getAllHighlights(
        url: String, doc_id: String
    ): InstagramApiResult<List<highlightdiff>> {
        // Headers stay empty here, and the session map travels through webMap instead. This is the
        // same header mode used by every other request except the tray, reels, media URL and user
        // reels calls.
        return object: VolleyNetworkHandler_ApiResult<List<highlightdiff >>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true,
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap()
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): List<highlightdiff> {

                if (jsonObject == null){
                    return emptyList()
                }
                // The doc_id parameter is passed on as reelid, so each parsed highlightdiff can be
                // tied to that id.
                return jsonObjConversionService.convertJsonObjToHighlightDiffList(
                    response = jsonObject,
                    reelid = doc_id
                ) ?: run {
                    jsonObjConversionError = true
                    return emptyList()
                }
            }
        }.getAsApiResult()
    }

    /**
     * Loads highlight preview counts with the webMap header mode.
     */
    override suspend fun getHighlightPreviews(url: String
    ): InstagramApiResult<highlightreelscount> {
        return object: VolleyNetworkHandler_ApiResult<highlightreelscount>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true,
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap()
        ){

            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): highlightreelscount {
                if (jsonObject == null){
                    // The fallback is a highlightreelscount built from a single empty list. The
                    // same value is returned for a null body and for a failed parse.
                    return highlightreelscount(
                        emptyList(),
                    )
                }
                return jsonObjConversionService.convertJsonObjToHighlightReelsCount(
                    response = jsonObject,
                ) ?: run {
                    jsonObjConversionError = true
                    return highlightreelscount(
                        emptyList(),
                    )
                }
            }
        }.getAsApiResult()
    }

    /**
     * Loads media for a page of posts. The posts list already held by the caller is given to the
     * converter, which builds the next view state.
     */
    override suspend fun getPostsMedia(
        url: String, posts: List<lifetimevolleymodel>): InstagramApiResult<PostPreviewViewState>{
        return object: VolleyNetworkHandler_ApiResult<PostPreviewViewState>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true,
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap()
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): PostPreviewViewState {
                if (jsonObject == null){
                    // A default PostPreviewViewState stands in for a missing body, so the caller
                    // always gets a non-null state.
                    return PostPreviewViewState()
                }
                // posts is passed by position after the named response argument, which Kotlin
                // allows because it fills the second parameter.
                return jsonObjConversionService.convertJsonObjToPostPreviewViewState(
                    response = jsonObject,
                    posts
                ) ?: run {
                    jsonObjConversionError = true
                    return PostPreviewViewState()
                }
            }

        }.getAsApiResult()
    }

    /**
     * Loads a user's reels with the session headers sent directly, extending the items the caller
     * already has.
     */
    override suspend fun getUserReels(
        url: String, prelist: List<reelsadaptermodel>): InstagramApiResult<PreviewsResult> {
        return object: VolleyNetworkHandler_ApiResult<PreviewsResult>(
            url = url,
            requestQueue = requestQueue,
            headers = instagramAuthSessionManager.getIgWebHeadersAsHashMap(),
            igAuthRequired = true
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): PreviewsResult {
                // The fallback wraps the incoming prelist, so a missing or unparsable reply
                // returns the earlier items instead of an empty result.
                if (jsonObject == null) return PreviewsResult(prelist)
                return jsonObjConversionService.convertJsonObjToPreviewsResult(
                    response = jsonObject,
                    prelist
                ) ?: run {
                    jsonObjConversionError = true
                    return PreviewsResult(prelist)
                }
            }
        }.getAsApiResult()
    }

    /**
     * Loads one post from a link with the webMap header mode. The result type is nullable, which
     * lets null act as the fallback.
     */
    override suspend fun getSingleIgMedia(
        url: String
    ): InstagramApiResult<singlePostModelFromLink?> {
        return object: VolleyNetworkHandler_ApiResult<singlePostModelFromLink?>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true, //Enables the web headers below
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap()
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): singlePostModelFromLink? {
                // Null is returned both here and after a failed parse, so only
                // jsonObjConversionError separates a missing body from a conversion failure.
                if (jsonObject == null) return null
                return jsonObjConversionService.convertJsonObjToSinglePostModelFromLink(
                    response = jsonObject
                ) ?: run {
                    jsonObjConversionError = true // must always be set on error
                    return null
                }
            }
        }.getAsApiResult()
    }

    /**
     * Searches users by a query already built into url, and returns tray entries that the stories
     * flow can use.
     */
    override suspend fun searchUserByQueryForStories(
        url: String
    ): InstagramApiResult<List<livedatafortray>> {
        // fireConversionMethodOnError is set, so the null branch below is the path that shapes the
        // result when the request fails.
        return object: VolleyNetworkHandler_ApiResult<List<livedatafortray>>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true, //Enable parsing web headers
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap(), //setting web headers map here
            fireConversionMethodOnError = true
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): List<livedatafortray> {
                if (jsonObject == null){
                    return emptyList()
                }
                // The trailing comma after the named argument is allowed by Kotlin and changes
                // nothing. Any non-null list, even an empty one, counts as a successful parse.
                return jsonObjConversionService.convertJsonObjToLiveDataForTrayList(
                    response = jsonObject,
                ) ?: run {
                    jsonObjConversionError = true
                    return emptyList()
                }
            }
        }.getAsApiResult()
    }


    /**
     * Runs the same kind of query search as the stories search, but parses the reply into user
     * models for the media flow.
     */
    override suspend fun searchUserByQueryForMedia(
        url: String
    ): InstagramApiResult<List<Instagram_User_Model>> {
        // Built the same way as the stories search, with empty headers, the session map in webMap,
        // and conversion also run on error.
        return object: VolleyNetworkHandler_ApiResult<List<Instagram_User_Model>>(
            url = url,
            requestQueue = requestQueue,
            headers = hashMapOf(), //passing headers here
            igAuthRequired = false, // WE CREATE OUR OWN HEADERS HERE, LOL
            enableWebMapParams = true,
            webMap = instagramAuthSessionManager.getIgWebHeadersAsHashMap(),
            fireConversionMethodOnError = true
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): List<Instagram_User_Model> {
                if (jsonObject == null){
                    return emptyList()
                }
                // An empty list from the converter means no matches. Only a null return sets the
                // error flag before the empty fallback is returned.
                return jsonObjConversionService.convertJsonObjToInstagramUserModelList(
                    response = jsonObject,
                    ) ?: run {
                    jsonObjConversionError = true
                    return emptyList()
                }
            }
        }.getAsApiResult()
    }

}
