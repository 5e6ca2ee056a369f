/*
 * The caption arrives as LiveData carrying an InstagramApiResult to observe, while the video URL
 * is a plain String returned by a suspend call.
 */
package com.app.instastorytale.business.data.network.Volley.Response_LiveData_ApiResult

import androidx.lifecycle.LiveData
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult

/** The service's calls answered as LiveData (volleyInsragramApiImpl). */
interface volleyInstagramApi {

    fun getMediaCaption(url: String): LiveData<InstagramApiResult<String>>

    suspend fun getIgMediaVideoUrl(url: String): String
}
