/*
 * Turns JSON responses for users, story trays, highlights, posts, reels and captions into the
 * app's models, and some methods also read or write the local cache through AppDao. Most list
 * parsers use the same pattern: each array item is parsed in its own try block, a failed item is
 * counted and dropped, and the method returns null only when every item failed or the top-level
 * structure is missing. An empty array therefore gives an empty list rather than null. The
 * single-post parser also makes a blocking profile request with the session's auth token. The
 * reels-tray mapping is moved to Dispatchers.IO.
 */
package com.app.instastorytale.business.data.network.Volley.JsonObjConversion

import android.util.Log
import app.stub.CachedStory
import app.stub.IgProfileUrl
import com.app.instastorytale.RoomComponents.livedatafortray
import app.stub.ReelItem
import app.cache.database.AppDao
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model
import com.app.instastorytale.business.domain.Models.HighlightedReels.HighlightReel
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightreelscount
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.PostsModel.sidecargraph
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import app.story.parser.StoryTouchModelGenerator
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import app.posts.preview.callback.state.PostPreviewViewState
import app.reels.preview.state.PreviewsResult
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * appDao serves both the seen-state lookups made while parsing trays and the cache writes for
 * highlights and profile picture keys. instagramAuthSessionManager is used only for the token of
 * the profile request in the single-post parser.
 */
class JsonObjConversionServiceImpl
(
  val appDao:   AppDao,  private val instagramAuthSessionManager: InstagramAuthSessionManager
):JsonObjConversionService{


    // Reads users[].user and builds one Instagram_User_Model per entry. Fields come from both the
    // user object and its nested friendship_status object, so a missing key in either drops only
    // that entry.
    override suspend fun convertJsonObjToInstagramUserModelList(jsonObject: JSONObject) : List<Instagram_User_Model>? {
       val  list = mutableListOf<Instagram_User_Model>()
        try {
            // These two counters let the end of the loop tell "every item failed" apart from
            // "there were no items".
            var erorCount = 0
            var erorCaught = false
            val users = jsonObject.getJSONArray("users")
            for (i in 0 until users.length()) {
                try {
                    val userModel = users.getJSONObject(i)
                    val user = userModel.getJSONObject("user")
                    val fullName = user.getString("full_name")
                    val username = user.getString("username")
                    // pk is read as text and then parsed, so a value that is not a whole number
                    // throws NumberFormatException and drops only this user.
                    val id = user.getString("pk").toString().toLong()
                    val profile_pic_url = user.getString("profile_pic_url")
                    val is_private = user.getBoolean("is_private")
                    val friendship_status = user.getJSONObject("friendship_status")
                    val is_following = friendship_status.getBoolean("following")
                    val model = Instagram_User_Model(
                        id,
                        username,
                        fullName,
                        profile_pic_url,
                        is_private,
                        is_following
                    )

                    list.add(
                        model
                    )
                }
                catch (e:Exception){
                    Log.e("content", "87878 e is ${e.message}")
                    erorCount++
                    erorCaught = true
                }
            }
            // With 3 users and 3 failures the throw below runs and the outer catch returns null.
            // With 3 users and 2 failures the one good model is returned. With 0 users erorCaught
            // stays false, so an empty list is returned.
            if (erorCount == users.length() &&erorCaught){
                Log.e("content", "8787865  = ")
                throw Exception("All Loop items failed")
            }
            Log.e("content", "Debug android test = $list")
    return list
        }
       catch (e:Exception){
           Log.e("content", "Debug android test = cache......... = ${e.message}")
            // A null result means the response could not be used at all, while an empty list means
            // there were no users.
            return null
        }

    }

    // Builds tray entries from users[], mixing the response fields with cached seen-state. Unlike
    // the tray parser further down, this one does not write anything back to the cache.
    override suspend fun convertJsonObjToLiveDataForTrayList(jsonObject: JSONObject) : List<livedatafortray>? {
        return try {
            val list = mutableListOf<livedatafortray>()
            val getTray = jsonObject.getJSONArray("users")

            var erorCount = 0
            var erorCaught = false
            for (i in 0 until getTray.length()) {
                try {
                    val mainJSON = getTray.getJSONObject(i)
                    val childJSON = mainJSON.getJSONObject("user")
                    val username = childJSON.getString("username")
                    // The text-then-parse step means a non-numeric pk or position throws and drops
                    // just this entry.
                    val id = childJSON.getString("pk").toString().toLong()
                    val ranking = mainJSON.getString("position").toString().toInt()
                    val fullNAme = childJSON.getString("full_name")
                    // String.toBoolean() is true only for "true" in any letter case, so any other
                    // text becomes false instead of throwing.
                    val is_private = childJSON.getString("is_private").toString().toBoolean()
                    val profile_pic_url = childJSON.getString("profile_pic_url")
                    // Despite its name, this value holds friendship_status.following, not a
                    // verification flag.
                    val is_verified = childJSON.getJSONObject("friendship_status")
                        .getString("following").toString().toBoolean()
                    val highlightId =
                        childJSON.getString("latest_reel_media").toString().toLong()
                    // The second lookup only runs when the first one finds nothing
                    val isSeen: Boolean = appDao.getLastSeenStoryMedia(id, 0) != null ||
                        appDao.gettrayusermediabyuserpkandreeltime(id, highlightId) == null
                    // A latest_reel_media of 0 marks a user with nothing to show. For example,
                    // highlightId 0 gives hasContent false.
                    val hasContent: Boolean = highlightId != 0L
                    // position is shifted by one, so "0" in the response becomes ranking 1. The
                    // media count is passed as a fixed 0 here.
                    val addToList = livedatafortray(
                        ranking + 1,
                        id,
                        username,
                        fullNAme,
                        profile_pic_url,
                        0,
                        highlightId,
                        isSeen,
                        false,
                        is_private,
                        is_verified,
                        hasContent
                    )

                    list.add(
                        addToList
                    )
                } catch (e: Exception) {
                    erorCount++
                    erorCaught = true
                }

            }
            // Same all-failed rule as above: an empty "users" array yields an empty list, not
            // null.
            if ((getTray.length() == erorCount) &&erorCaught){
                throw Exception("All Loop items failed")

            }
            list
        }
        catch (e:Exception){
            null
        }

    }

    // Reads reels["highlight:" + reelid].items, builds one highlightdiff per item, and then
    // replaces the cached story rows with the parsed set. For example, reelid "123" looks up the
    // key "highlight:123". If that key is missing, the method returns null before any cache write.
    override suspend fun convertJsonObjToHighlightDiffList(jsonObject: JSONObject,reelid: String) :List<highlightdiff>? {

        val list = mutableListOf<highlightdiff>()
        try {
            var erorCount = 0
            var erorCaught = false
            val mainJSON = jsonObject.getJSONObject("reels")
                .getJSONObject("highlight:${reelid}")
            val itemsArr = mainJSON.getJSONArray("items")
            for (i in 0 until itemsArr.length()) {
                try {
                    val currentObj = itemsArr.getJSONObject(i)
                    // The whole items array and the index are passed so the generator can read the
                    // current item in context. Its result is stored unchanged as allInOne.
                    val getAll = StoryTouchModelGenerator.getAllinOneModel(itemsArr, i)
                    val id = currentObj.getString("pk").toString().toLong()
                    val takenAt = currentObj.getString("taken_at").toString().toLong()
                    var mediaUrl: String
                    var thumbnailUrl = ""
                    // getString also returns numbers as text, so a numeric media_type of 2
                    // compares equal to "2" and marks a video.
                    val mediaType = currentObj.getString("media_type") == "2"
                    when (mediaType) {
                        // For a video, the first image candidate becomes the thumbnail and the
                        // first video version is the playable URL.
                        true -> {
                            thumbnailUrl = currentObj.getJSONObject("image_versions2")
                                .getJSONArray("candidates").getJSONObject(0).getString("url")
                            mediaUrl =
                                currentObj.getJSONArray("video_versions").getJSONObject(0)
                                    .getString("url")
                        }
                        // For an image, the first candidate is the media itself and thumbnailUrl
                        // stays "".
                        false -> {
                            mediaUrl = currentObj.getJSONObject("image_versions2")
                                .getJSONArray("candidates").getJSONObject(0).getString("url")
                        }
                    }

                    list.add(
                        highlightdiff(
                            id,
                            mediaUrl,
                            mediaType,
                            takenAt,
                            thumbnailUrl,
                            getAll
                        )
                    )
                } catch (e: Exception) {
                    erorCount++
                    erorCaught = true
                }

            }
            if (erorCount == itemsArr.length() && erorCaught) {
                throw Exception("All Loop items failed")
            } else {
                // The delete runs before the insert, so the cached rows reflect only this
                // response. If every item was skipped except for an empty array, the delete still
                // runs and an empty list is inserted. A DAO exception here reaches the outer catch
                // and gives null.
                appDao.deleteTorlaTroData()
                appDao.insertAllIndividualsHighlihts(list.map {
                    CachedStory(
                        it.id,
                        it.mediaUrl,
                        it.isVideo,
                        it.takenAt,
                        it.thumbnailUrl,
                        it.allInOne
                    )
                })
            }
        }
        catch (e:Exception){
        return null
        }
   return list
    }

    // Reads data.user.edge_highlight_reels.edges[].node and collects id, title and cropped cover
    // URL into one highlightreelscount. A node that lacks any of the three is skipped.
    override suspend fun convertJsonObjToHighlightReelsCount(jsonObject: JSONObject) : highlightreelscount? {
        return try {
            val arrayEdges = jsonObject.getJSONObject("data").getJSONObject("user")
                .getJSONObject("edge_highlight_reels").getJSONArray("edges")
            val reelsToAdd = mutableListOf<HighlightReel>()
            var erorCount = 0
            var erorCaught = false
            for (i in 0 until arrayEdges.length()) {
                try {
                    val mainNode =
                        arrayEdges.getJSONObject(i).getJSONObject("node")
                    val croppedThumbUrl = mainNode.getJSONObject("cover_media_cropped_thumbnail")
                        .getString("url")
                    val id = mainNode.getString("id")
                    val title = mainNode.getString("title")
                    reelsToAdd.add(
                        HighlightReel(
                            id,
                            croppedThumbUrl,
                            title,
                        )
                    )
                } catch (e: java.lang.Exception) {
                    Log.e("content","8494848 12..... 5  0 = ${e.message}")
                    erorCount++
                    erorCaught = true
                }
            }

            // Same all-failed rule. A user with zero highlight edges gets a highlightreelscount
            // with an empty list.
            if (erorCount == arrayEdges.length() && erorCaught) {
                Log.e("content","8494848 12.....")
                throw Exception("All Loop items failed")

            }
            highlightreelscount(
               reelsToAdd
            )
        } catch (e: Exception) {
            Log.e("content","8494848 12..... 5 = ${e.message}")
             null
        }



    }

    // Builds one post from data.shortcode_media, including sidecar children, caption and video
    // URL. It then fetches the owner's full name with a second request. Any missing field, or a
    // failed name lookup, makes the whole result null.
    override suspend fun convertJsonObjToSinglePostModelFromLink(jsonObject: JSONObject) : singlePostModelFromLink? {
        try {
            val dataAnother = jsonObject.getJSONObject("data").getJSONObject("shortcode_media")
            val id = dataAnother.getString("id")
            // is_video is kept as text and compared with "true" below, both for the video URL and
            // for the isVideo flag.
            val isVideo = dataAnother.getString("is_video")
            val takenAt = dataAnother.getString("taken_at_timestamp").toString().toLong()
            val displayUrl = dataAnother.getString("display_url")
            val shortcode = dataAnother.getString("shortcode")

            var isSidecar: Boolean? = null
            var sidecar: ArrayList<sidecargraph>? = null
            val typeNmae = dataAnother.getString("__typename")
            if (typeNmae == "GraphSidecar") {
                isSidecar = true
                sidecar =
                    ArrayList<sidecargraph>()
                val childData =
                    dataAnother.getJSONObject("edge_sidecar_to_children")
                        .getJSONArray("edges")
                // The first child is the post itself, so only the remaining ones are collected
                for (j in 0 until childData.length() - 1) {
                    var toSend: String? = null
                    val child = childData.getJSONObject(j + 1)
                    val node = child.getJSONObject("node")
                    val idNode = node.getString("id")
                    val displayUrlNode = node.getString("display_url")
                    val videoCheck = node.getString("is_video")
                    // A child's video_url is read only for videos, so toSend stays null for image
                    // children.
                    val toSendpart2 = videoCheck == "true"
                    if (videoCheck == "true") {
                        toSend = node.getString("video_url")
                    }
                    sidecar.add(
                        sidecargraph(
                            idNode,
                            displayUrlNode,
                            toSend,
                            toSendpart2
                        )
                    )
                }
            }
            var fullName: String? = null
            val username = dataAnother.getJSONObject("owner").getString("username")
            // Retrofit's execute() is synchronous, so this suspend function blocks its calling
            // thread until the profile response arrives. The token comes from the session manager
            // on every call.
            val RESPONSE_FETCHHISTORY = RetrofitInstance.getApiService()
                .getWebProfileInfo(instagramAuthSessionManager.getAuthToken(),  "https://i.instagram.com/api/v1/users/web_profile_info/?username=$username")
                .execute()
            if (RESPONSE_FETCHHISTORY.isSuccessful) {
                // The body is parsed with Gson rather than org.json. A null body or a missing path
                // leaves fullName null.
                val data = RESPONSE_FETCHHISTORY.body().let {
                    it?.string()?.let { it1 ->
                        JsonParser.parseString(it1)
                    }
                }
                fullName =
                    data?.asJsonObject?.getAsJsonObject("data")
                        ?.getAsJsonObject("user")
                        ?.getAsJsonPrimitive("full_name")
                        ?.asString
            }
            val justCaption = dataAnother.getJSONObject("edge_media_to_caption")
                .getJSONArray("edges")
            // JSONArray.isNull(0) is also true when the array is empty, so a post without caption
            // edges gets "".
            val dataToSend = when (justCaption.isNull(0)) {
                false -> {
                    justCaption.getJSONObject(0).getJSONObject("node")
                        .getString("text")
                }
                true -> ""
            }
            val toSendTo = when (isVideo) {
                "true" -> {
                    dataAnother.getString("video_url")
                }
                else -> ""
            }
            return singlePostModelFromLink(
                caption= dataToSend,
                isVideo = isVideo == "true",
                takenAt = takenAt,
                displayUrl = displayUrl,
                username = username,
                videoUrl = toSendTo,
                sidecar = sidecar,
                isSidecar = isSidecar,
                shortcode=shortcode,
                fullname = fullName ?: throw NullPointerException("fullname"),
                postID = id
            )
        } catch (e: Exception) {
            return null
        }


    }

    // Delegates the mapping to mapReelsTrayMedia on Dispatchers.IO and turns any exception from it
    // into null. The result maps each user id to that user's ReelItem list.
    override suspend fun convertJsonObjToReelsTrayMappedId(
        jsonObject: JSONObject,
        list: HashMap<Int, Long>,
        liveUserIdsList: HashMap<Int, Long>,searchLivedatafortray: livedatafortray?
    ) : HashMap<Long, List<ReelItem>>? {
        Log.e("content", "Debug 855415 request listener triggered before ")
        var mapToSend : HashMap<Long, List<ReelItem>>? = null
        Log.e("content", "Debug 855415 request listener triggered after....")

        try {
             // withContext suspends until the mapping finishes, so mapToSend is fully built when
             // it is returned.
             mapToSend = withContext(Dispatchers.IO) {
                 mapReelsTrayMedia(list,jsonObject,searchLivedatafortray)
            }
        }
        catch (e:Exception){
            Log.e("content", "Debug Story 5485748754 cache = ${e.message}")

       return null
        }
    return mapToSend
    }

    // Builds tray entries from tray[], using the response's own ranked_position, media_count and
    // flags, and adds cached seen-state for each user. It then renumbers the rankings and stores
    // each user's profile picture key.
    override suspend fun convertJsonObjReelsTrayResponseToLiveDataTrayList(jsonObject: JSONObject) : List<livedatafortray>? {
        return try {
            val list = mutableListOf<livedatafortray>()

            val arr = jsonObject.getJSONArray("tray")
            var erorCount = 0
            var erorCaught = false
            for (i in 0 until arr.length()) {
                try {
                    val arrItem = arr.getJSONObject(i)
                    val ranking = arrItem.getInt("ranked_position")
                    // Despite the name, this holds media_count, which is passed as the entry's
                    // media count.
                    val mediaId = arrItem.getInt("media_count")
                    val highlightId = arrItem.getLong("latest_reel_media")
                    val id = arrItem.getLong("id")
                    val username = arrItem.getJSONObject("user").getString("username")
                    val fullNAme = arrItem.getJSONObject("user").getString("full_name")
                    val profile_pic_url = arrItem.getJSONObject("user").getString("profile_pic_url")
                    val is_private = arrItem.getJSONObject("user").getBoolean("is_private")
                    val is_verified = arrItem.getJSONObject("user").getBoolean("is_verified")
                    // Set only when the latest reel is cached and nothing is found for the user in the second lookup
                    val hasNewStory: Boolean = if (appDao.gettrayusermediabyuserpkandreeltime(id, highlightId) == null) {
                        Log.e("content", "Debug test 1 cd")
                        false
                    } else {
                        Log.e("content", "Debug test 2 cd")
                        if (appDao.getLastSeenStoryMedia(id, 0) != null) {
                            Log.e("content", "Debug test 3 cd")
                            false
                        } else {
                            true
                        }
                    }
                    list.add(
                        livedatafortray(
                            ranking,
                            id,
                            username,
                            fullNAme,
                            profile_pic_url,
                            mediaId,
                            highlightId,
                            hasNewStory,
                            is_verified,
                            is_private,
                            true,
                            true
                        )
                    )
                } catch (e: Exception) {
                    Log.e("content", "storyp catched in loop")
                    erorCount++
                    erorCaught = true
                }

            }
            if (erorCount == arr.length() && erorCaught) {
                Log.e("content", "storyp catched in cd.........")
                throw Exception("All Loop items failed")
            }
            // Renumber the entries in sorted order and store each user's HD profile picture key
            var position = 1
            // sortedBy builds a new list that holds the same objects, so renumbering changes the
            // entries in the returned list while their order stays as parsed. For example, ranked
            // positions 5, 2, 9 become 2, 1, 3.
            for (item in list.sortedBy { it.rankingposition }) {
                // A DAO exception inside this loop is caught by the outer catch, and the method
                // returns null even though parsing succeeded.
                appDao.insertigProfileUrl(IgProfileUrl(item.username, item.userprofileurl, "profile_pic_url_hd"))
                item.rankingposition = position
                position++
            }
            list

        } catch (e:Exception) {
null
        }
    }

    // Appends one page of feed items to the already loaded list and returns it with the paging
    // state. The caller therefore gets every page loaded so far, not only the new one.
    override suspend fun convertJsonObjToPostPreviewViewState(jsonObject: JSONObject,listt: List<lifetimevolleymodel>) : PostPreviewViewState? {
        var nextMaxId: String? = null
        var moreAvailable = false
        val tempList = mutableListOf<lifetimevolleymodel>()
        try {
            // The previous items are copied first, so on a null result the caller's own list is
            // left unchanged.
            tempList.addAll(listt)
            // more_available is read as text, so only "true" in any letter case enables paging.
            // next_max_id is read only in that case and is null otherwise.
            moreAvailable = jsonObject.getString("more_available").toBoolean()
            nextMaxId = when (moreAvailable) {
                true -> {
                    jsonObject.getString("next_max_id")
                }
                else -> null
            }
            val getItemsJSONArr = jsonObject.getJSONArray("items")
            var erorCount = 0
            var erorCaught = false
            for (i in 0 until getItemsJSONArr.length()) {
                try {
                    val getItemJSONObj = getItemsJSONArr.getJSONObject(i)
                    val id = getItemJSONObj.getString("id")
                    val mediaType = getItemJSONObj.getString("media_type")
                    val takenAt = getItemJSONObj.getString("taken_at").toString().toLong()
                    // Media type "8" is a carousel with no top-level image_versions2, so its
                    // display URL starts empty and is filled from its first child below.
                    var displayUrl = when(mediaType == "8"){
                        true -> ""
                        false -> getItemJSONObj.getJSONObject("image_versions2")
                            .getJSONArray("candidates").getJSONObject(0).getString("url")
                    }
                    var videoUrl: String? = null
                   if (mediaType == "2"){
                       videoUrl =
                           getItemJSONObj.getJSONArray("video_versions").getJSONObject(0)
                               .getString("url")
                   }
                    val code = getItemJSONObj.getString("code")
                    var isSidecar: Boolean? = null
                    var sidecar: ArrayList<sidecargraph>? = null
                    if (mediaType == "8"){
                        isSidecar = true
                        sidecar =
                            ArrayList<sidecargraph>()
                        val edgeAsChild =
                            getItemJSONObj.getJSONArray("carousel_media")
                        // The first carousel item supplies the post's own urls; the rest become sidecar entries
                        for (k in 0 until edgeAsChild.length() ) {
                            var toSend: String? = null
                            val getCurrent = edgeAsChild.getJSONObject(k)
                            val getIdCarousel = getCurrent.getString("id")
                            val getDisplayUrl = getCurrent.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url")
                            val getMediaType = getCurrent.getString("media_type")
                            if (getMediaType == "2") {
                                toSend = getCurrent.getJSONArray("video_versions").getJSONObject(0).getString("url")
                            }
                            // A carousel whose first child is a video gets that child's video URL,
                            // but isVideo below stays false because it checks only the top-level
                            // media_type.
                            if (k == 0 && getMediaType == "2") {
                                videoUrl = toSend
                            }
                            if (k == 0) {
                                displayUrl = getDisplayUrl
                            }
                            if (k > 0){
                                sidecar.add(
                                    sidecargraph(
                                        getIdCarousel,
                                        getDisplayUrl,
                                        toSend,
                                        getMediaType == "2"
                                    )
                                )

                            }



                        }
                    }
                    // A missing or JSON-null caption makes getJSONObject throw, and that is turned
                    // into "" so the item is still kept.
                    val caption = try {
                        getItemJSONObj.getJSONObject("caption").getString("text")
                    }
                   catch (e:java.lang.Exception){""}
                    tempList.add(
                        lifetimevolleymodel(id=id ,isVideo = mediaType=="2",takenAt=takenAt,displayUrl=displayUrl,videoUrl=videoUrl,isSidecar=isSidecar,sidecar=sidecar, shortcode = code, caption = caption)
                    )
                }
                catch (e:java.lang.Exception){
                    erorCount++
                    erorCaught = true
                }

            }
            // If every new item failed, the result is null and the previously loaded items in
            // tempList are not returned either.
            if (erorCount == getItemsJSONArr.length() && erorCaught){
                throw Exception("All Loop items failed")
            }
// The last argument is always false here.
return PostPreviewViewState(
    tempList,
    moreAvailable,
    nextMaxId,
    false
)
        }
        catch (e:Exception){
            Log.e("content", "Debug fetch 56 5727217527")
return null
        }



    }

    /**
     * items[].media of a clips page: the reel's code (what the download resolves), its cover, its
     * play count and its id; paging_info.max_id is the cursor of the next page when more follow.
     */
    override suspend fun convertJsonObjToPreviewsResult(jsonObject: JSONObject, prelist: List<reelsadaptermodel>): PreviewsResult? {
        // Unlike the other list parsers, this one has no per-item tolerance: one malformed item
        // throws JSONException and the whole page becomes null. Exceptions other than
        // JSONException are not caught here.
        return try {
            // The earlier reels are copied into a new list, so prelist itself is not modified.
            val reels = ArrayList(prelist)
            val items = jsonObject.getJSONArray("items")
            for (i in 0 until items.length()) {
                val media = items.getJSONObject(i).getJSONObject("media")
                reels.add(reelsadaptermodel(
                    media.getString("code"),
                    media.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url"),
                    media.optLong("play_count").toString(),
                    media.getString("pk")
                ))
            }
            val paging = jsonObject.getJSONObject("paging_info")
            // A missing more_available counts as false, so no max_id is read and the cursor is
            // null.
            val more = paging.optBoolean("more_available")
            PreviewsResult(reels, if (more) paging.getString("max_id") else null, more)
        } catch (e: JSONException) {
            null
        }
    }

    // Returns the first caption edge's text. When there are no caption edges it returns the
    // literal text "null". A real null return means the data.shortcode_media structure was not
    // found.
    override suspend fun convertJsonObjToMediaCaption(jsonObject: JSONObject): String? {
        try {
            val dataAnother = jsonObject.getJSONObject("data").getJSONObject("shortcode_media")
            val justCaption = dataAnother.getJSONObject("edge_media_to_caption")
                .getJSONArray("edges")
            return when (justCaption.isNull(0)) {
                false -> {
                    justCaption.getJSONObject(0).getJSONObject("node")
                        .getString("text")
                }
                true -> "null"
            }
        }
        catch (e:JSONException){
            return null
        }


    }

    // Returns data.shortcode_media.video_url, or null when any key on that path is missing.
    override suspend fun convertJsonObjToMediaVideoUrl(jsonObject: JSONObject): String? {
      return try {
            jsonObject.getJSONObject("data").getJSONObject("shortcode_media").getString("video_url")

      }
        catch (e:java.lang.Exception){
            null
        }
    }

    // Reads the same path as convertJsonObjToMediaVideoUrl, so both give the same result for the
    // same response.
    override suspend fun convertJsonObjToMediaUrlFromSc(jsonObject: JSONObject): String? {
        return try {
            jsonObject.getJSONObject("data").getJSONObject("shortcode_media").getString("video_url")

        }
        catch (e:java.lang.Exception){
            null
        }
    }




    // Builds each mapped user's story list from the "reels" object (ConvertReelsTrayJob).
    private suspend fun mapReelsTrayMedia(
        list: HashMap<Int, Long>,
        jsonObject: JSONObject,
        searchLivedatafortray: livedatafortray?
    ): HashMap<Long, List<ReelItem>> {
        // ConvertReelsTrayJob receives this map along with new Ref holders for a boolean and an
        // int, each created fresh on every call.
        val storiesByUser = HashMap<Long, MutableList<ReelItem>>()
        // coroutineScope returns only after every coroutine started in its block has finished, so
        // the map is copied after that work ends.
        coroutineScope {
            ConvertReelsTrayJob(list, jsonObject, this@JsonObjConversionServiceImpl, Ref.BooleanRef(), Ref.IntRef(), storiesByUser, searchLivedatafortray)
        }
        // The HashMap copy constructor copies the entries but not the lists, so the returned map
        // shares its ReelItem lists with storiesByUser.
        return HashMap(storiesByUser)
    }
}
