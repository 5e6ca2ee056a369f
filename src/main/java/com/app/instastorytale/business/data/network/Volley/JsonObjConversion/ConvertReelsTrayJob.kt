/*
 * Builds per-user lists of ReelItem from a reels JSON response and stores them in a
 * caller-supplied map keyed by user pk. For each mapped id, it reads that user's "items" array and
 * turns each item into a ReelItem whose seen flag comes from AppDao. Per-item failures are
 * recorded in the shared Ref counters instead of stopping the loop. Users absent from "reels" are
 * marked as having no stories, both in the optional live data and in the database.
 */
package com.app.instastorytale.business.data.network.Volley.JsonObjConversion

import app.cache.database.AppDao
import app.story.parser.StoryTouchModelGenerator
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Results reach the caller only through the mutated parameters: failed, errorcounter and
 * SetOfstoryKeyReeltime.
 */
public suspend fun CoroutineScope.ConvertReelsTrayJob(
    IdsMaped: HashMap<Int, Long>,
    reelsjsonobj: JSONObject,
    this1: JsonObjConversionServiceImpl,
    failed: Ref.BooleanRef,
    errorcounter: Ref.IntRef,
    SetOfstoryKeyReeltime: HashMap<Long, MutableList<ReelItem>>,
    livedata:livedatafortray?) {
    val appDao = this1.appDao
    for (i in IdsMaped.entries){

        // Keys under "reels" are looked up by the string form of the mapped Long value.
        val trayuserid = i.value.toString()
        if(reelsjsonobj.getJSONObject("reels").has(trayuserid)){
            var model: allinone?
            var count: Int?
            var reeltime: Long
            var pk: Long
            var fullname: String
            var username: String
            var isVideoModel: Boolean
            var videourlD: String
            var videoImageUrl: String
            val jaarray = mutableListOf<ReelItem>()
            // Snapshot of the counter, so the all-failed check below counts only this user's
            // failures. For example, if the counter is 3 before and all 3 items fail, then 6 - 3
            // == 3 and the check throws.
            val errorsBefore = errorcounter.element
            val jsArray =
                reelsjsonobj.getJSONObject("reels").getJSONObject(trayuserid)
                    .getJSONArray("items")
            for (v: Int in 0..jsArray.length() - 1) {
                try {
                    try {

                        // A failure while building the touch model is tolerated; the item is still
                        // added, with a null model.
                        model = StoryTouchModelGenerator.getAllinOneModel(jsArray, v)
                    } catch (e1: Exception) {
                        model = null

                    }
                    reeltime = jsArray.getJSONObject(v).getString("taken_at").toLong()
                    pk =
                        jsArray.getJSONObject(v).getString("pk").toLong()
                    fullname = reelsjsonobj.getJSONObject("reels")
                        .getJSONObject(trayuserid).getJSONObject("user").getString("full_name")
                    username = reelsjsonobj.getJSONObject("reels")
                        .getJSONObject(trayuserid).getJSONObject("user").getString("username")

                    // Only media_type "2" takes the video path; any other value is handled as an
                    // image.
                    if (jsArray
                            .getJSONObject(v)
                            .getString("media_type") == "2"
                    ) {
                        isVideoModel = true

                        val obj = jsArray.getJSONObject(v)
                        val arr = obj.getJSONArray("video_versions")
                        // Only the first entry of video_versions and of candidates is used.
                        val jsObj = arr.getJSONObject(0)
                        videourlD = jsObj.getString("url")
                        videoImageUrl =
                            jsArray.getJSONObject(v)
                                .getJSONObject("image_versions2")
                                .getJSONArray("candidates")
                                .getJSONObject(0).getString("url")
                        // The seen state is read from the cached row for this user pk and taken_at
                        // time; when there is no row, the item counts as unseen.
                        val viewed = appDao.gettrayusermediabyuserpkandreeltime(i.value,reeltime)
                        val isviewed = viewed?.seen ?: false
                        jaarray.add(ReelItem( pk,i.value,username, fullname,isVideoModel,videourlD,videoImageUrl,reeltime,model,isviewed))
                    } else {
                        isVideoModel = false
                        videoImageUrl =
                            jsArray.getJSONObject(v)
                                .getJSONObject("image_versions2")
                                .getJSONArray("candidates")
                                .getJSONObject(0).getString("url")
                        val viewed = appDao.gettrayusermediabyuserpkandreeltime(i.value,reeltime)
                        val isviewed = viewed?.seen ?: false

                        // For images, the image URL fills both URL slots of ReelItem.
                        jaarray.add(ReelItem( pk,i.value,username, fullname,isVideoModel,videoImageUrl,videoImageUrl,reeltime,model,isviewed))
                    }
                } catch (e: Exception) {
                    // A missing key or an unparsable number skips only this item, while the loop
                    // continues.
                    failed.element = true

                    errorcounter.element += 1
                }
            }
            // An empty "items" array never throws here, because this user's failure count stays zero.
            if (errorcounter.element - errorsBefore == jsArray.length() && jsArray.length() > 0) {
                // The exception leaves the function, so users later in IdsMaped are not processed
                // and this user's list is never stored.
                throw Exception("All Loop items failed")
            }
            // Store the item count when it is missing or differs from the server's
            count = appDao.getcount(i.value)
            if (count != jsArray.length()) {
                appDao.updatecount(i.value,jsArray.length())
            }

            // Replaces any list previously stored for this user, even when some items were
            // skipped.
            SetOfstoryKeyReeltime[i.value] = jaarray
        }else{
            livedata?.hasStories = false
            appDao.updatetrayHasStories(i.value,false)
        }

    }
}
