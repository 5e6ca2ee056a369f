/*
 * Sends a Volley request and exposes its outcome as a suspendable InstagramApiResult. When a
 * request queue is given, construction queues a request whose listeners report back to this
 * object. convertAndComplete runs the subclass's JSON conversion, stores a success or a JSON_ERROR
 * result, and completes job. getAsApiResult polls job on the IO dispatcher and returns the stored
 * result once it completes.
 */
package com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler

import app.billing.dialog.CachePolicy
import app.network.volley.ApiResultErrorListener
import app.network.volley.ApiResultRequest
import app.network.volley.ApiResultSuccessListener
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.android.volley.RequestQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap

abstract class VolleyNetworkHandler_ApiResult<ResponseObject>(
    val url: String? = null,
    val requestQueue: RequestQueue? = null,
    @JvmField val headers: HashMap<String,String>? = null,
    @JvmField val igAuthRequired: Boolean = false,
    val fireConversionMethodOnError: Boolean = false,

    workerRetryPolicy: Boolean = false,
    fakeResponseString: String? = null,

    val forceError: Int = 3,
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    @JvmField
    val enableWebMapParams:Boolean = false,
    @JvmField
    val webMap:HashMap<String,String>? = null
){

    @JvmField var apiResult: InstagramApiResult<ResponseObject>? = null
    /**
     * Read right after doJsonObjectConversion returns; when true the converted value is discarded
     * and the result becomes an ApiError with JSON_ERROR.
     */
    var jsonObjConversionError = false
    val fakeResponseString: String? = null
    /**
     * Finished once a result is stored; getAsApiResult waits on it.
     */
    @JvmField val job: CompletableJob = Job()

    abstract suspend fun doJsonObjectConversion(jsonObject: JSONObject?):ResponseObject

    init {
        if (requestQueue != null) {
            // The error listener stores an error result and completes job, so no caller waits
            // for ever.
            val request = ApiResultRequest(
                this,
                this.url,
                ApiResultSuccessListener(this),
                ApiResultErrorListener(this)
            )
            // Set before add, because the queue may dispatch the request as soon as it is added.
            request.retryPolicy = CachePolicy.DEFAULT
            requestQueue.add(request)
        }
    }
    suspend fun convertAndComplete(jsonObject: JSONObject)
    {
        val res = doJsonObjectConversion(jsonObject)

        when(jsonObjConversionError)
        {
            true -> apiResult = InstagramApiResult.ApiError("JSON_ERROR")
            false-> apiResult = InstagramApiResult.ApiSuccess(res)
        }
        // Completing only after apiResult is assigned means a poller that sees the job completed
        // also sees the new result.
        job.complete()
    }
    suspend fun fireConversionOnError()
    {
        // The conversion gets null here, so doJsonObjectConversion must accept a null object; the
        // error listener completes job.
        if (fireConversionMethodOnError) {
            doJsonObjectConversion(null)
        }
    }



    suspend fun getAsApiResult(): InstagramApiResult<ResponseObject> {
        return withContext(Dispatchers.IO) {
            // Poll until the request callback has stored a result
            while (!job.isCompleted) {
                // Each check waits 250 ms, so a result can be picked up up to a quarter second
                // after it arrives.
                delay(250)
            }
            // Throws when the job completed without any result being stored.
            apiResult ?: throw Exception(
                "Something went wrong in Volley Network Handler " +
                        "Api Result Abstract class " +
                        "check it again.........."
            )
        }
    }

}
