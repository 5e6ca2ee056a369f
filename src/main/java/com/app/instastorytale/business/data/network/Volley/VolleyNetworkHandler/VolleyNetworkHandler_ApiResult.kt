package com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler

import com.app.instastorytale.billing.dialog.CachePolicy
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.android.volley.RequestQueue
import com.android.volley.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap

/**
 * Sends one GET-style request through Volley when built and exposes the converted response as an
 * InstagramApiResult.
 */
abstract class VolleyNetworkHandler_ApiResult<ResponseObject>(
    val url: String? = null,
    val requestQueue: RequestQueue? = null,
    val map: HashMap<String,String>? = null,
    val igAuthRequired: Boolean = false,
    val fireConversionMethodOnError: Boolean = false,

    workerRetryPolicy: Boolean = false,
    fakeResponseString: String? = null,

    val forceError: Int = 3,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    val enableWebMapParams:Boolean = false,
    val webMap:HashMap<String,String>? = null
){

    private lateinit var apiResult: InstagramApiResult<ResponseObject>
    var jsonObjConversionError = false
    val fakeResponseString: String? = null
    private val job = Job()

    abstract suspend fun doJsonObjectConversion(jsonObject: JSONObject?):ResponseObject

    init {
        // Without a queue no request is sent.
        if (requestQueue != null) {
            val successListener = Response.Listener<JSONObject> { jsonObject ->
                scope.launch { convertAndComplete(jsonObject) }
            }
            val errorListener = Response.ErrorListener {
                scope.launch { fireConversionOnError() }
            }
            val request = ApiResultRequest(
                this,
                this.url,
                successListener,
                errorListener
            )
            request.C = CachePolicy.DEFAULT
            requestQueue.add(request)
        }
    }
    private suspend fun convertAndComplete(jsonObject: JSONObject)
    {
        val res = doJsonObjectConversion(jsonObject)

        // The subclass sets jsonObjConversionError during doJsonObjectConversion; when true, the
        // converted value is dropped and "JSON_ERROR" is returned instead.
        when(jsonObjConversionError)
        {
            true -> apiResult = InstagramApiResult.ApiError("JSON_ERROR")
            false-> apiResult = InstagramApiResult.ApiSuccess(res)
        }
        // apiResult is assigned before completing, so the polling loop sees a stored result once
        // it stops waiting.
        job.complete()
    }
    private suspend fun fireConversionOnError()
    {
        // The conversion gets null here, so doJsonObjectConversion must accept a null object; this
        // path does not complete job.
        if (fireConversionMethodOnError) {
            doJsonObjectConversion(null)
        }
    }



    suspend fun getAsApiResult(): InstagramApiResult<ResponseObject> {
        return withContext(Dispatchers.IO) {
            // Poll until the request callback has stored a result
            while (!job.isCompleted) {
                // Checks completion every 250 ms off the caller's thread.
                delay(250)
            }
            apiResult ?: throw Exception(
                "Something went wrong in Volley Network Handler " +
                        "Api Result Abstract class " +
                        "check it again.........."
            )
        }
    }

}
