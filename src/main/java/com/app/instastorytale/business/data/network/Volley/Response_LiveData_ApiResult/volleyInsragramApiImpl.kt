/*
 * Wraps two Instagram requests sent through Volley, each with the auth headers that
 * InstagramAuthSessionManager gives at call time. Each method builds an anonymous VolleyLiveData
 * and overrides its JSON conversion hook, which hands the JSON object to JsonObjConversionService.
 * The caption call returns the request's LiveData directly. The video URL call suspends on the IO
 * dispatcher until its conversion hook has run.
 */
package com.app.instastorytale.business.data.network.Volley.Response_LiveData_ApiResult

import androidx.lifecycle.LiveData
import com.android.volley.RequestQueue
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.JsonObjConversion.JsonObjConversionService
import app.network.volley.VolleyLiveData
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

class volleyInsragramApiImpl(
    private val requestQueue: RequestQueue,

    private val jsonObjConversionService: JsonObjConversionService,

    private val instagramAuthSessionManager: InstagramAuthSessionManager
) : volleyInstagramApi {

    /**
     * Null JSON yields "error...". A failed conversion yields "null" and sets
     * jsonObjConversionError.
     */
    override fun getMediaCaption(url:String): LiveData<InstagramApiResult<String>> {


        val headers = instagramAuthSessionManager.getAuthHeaders()
        val result=object : VolleyLiveData<String>(
            url,
            true,
            requestQueue,
            headers,
            false
        ){
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): String {

                if(jsonObject==null)return "error..."

                val result=jsonObjConversionService.convertJsonObjToMediaCaption(jsonObject)
                if(result!=null) {
                    return result
                }
                else{
                    this.jsonObjConversionError=true
                    return "null"
                }
            }
        }.result


        return result




    }


    /**
     * The result of the anonymous request is dropped. The URL comes back only through resultString
     * and the complete Job, which the conversion hook sets.
     */
    override suspend fun getIgMediaVideoUrl(url: String)=
        withContext(Dispatchers.IO) {
            // Shared by the conversion hook and the loop below. It stays "null" when the JSON is
            // null or conversion fails.
            var resultString="null"
            val complete= Job()


            val headers = instagramAuthSessionManager.getAuthHeaders()
            object : VolleyLiveData<Any>(
                url,
                true,
                requestQueue,
                headers,
                true
            ){
                override suspend fun doJsonObjectConversion(jsonObject: JSONObject?): Any {

                    if(jsonObject==null) {
                        // Completes the Job even with no JSON, so the loop below can end.
                        complete.complete()
                        return Any()
                    }

                    val result=jsonObjConversionService.convertJsonObjToMediaUrlFromSc(jsonObject)
                    if(result!=null) {
                        resultString=result
                    }
                    else{
                        this.jsonObjConversionError=true
                        resultString="null"
                    }
                    // Runs after resultString is set, so the loop sees the final value.
                    complete.complete()
                    return Any()
                }
            }

            // poll every 500 ms until the request has finished
            while(!complete.isCompleted) {
                // If the hook runs 1.2 s after the loop starts, the third check (1.5 s) ends the
                // loop.
                delay(500)
            }

            return@withContext resultString




        }




}
