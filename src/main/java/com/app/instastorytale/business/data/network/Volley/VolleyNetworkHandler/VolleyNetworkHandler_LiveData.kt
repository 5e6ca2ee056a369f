/*
 * Extension functions on VolleyLiveData that run its JSON conversion step: requestJsonAndPost
 * converts a response and posts a success or error to result, and fireConversionMethodOnErrorIfSet
 * runs the conversion on null input when enabled.
 */
package com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler

import app.network.volley.VolleyLiveData
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun <ResponseObject> VolleyLiveData<ResponseObject>.requestJsonAndPost(
    requestJson: JSONObject
){
        // The conversion runs in the caller's coroutine context, and only the posting below
        // switches to Main.
        var json = doJsonObjectConversion(requestJson)

        // Publish the converted result (or a conversion error) on the main thread
        withContext(Dispatchers.Main){
            // jsonObjConversionError is read after the conversion returns.
            if (!jsonObjConversionError){
                result.postValue(
                    InstagramApiResult.ApiSuccess(
                        data = json
                    )
                )
            }
            else{
                result.postValue(
                    InstagramApiResult.ApiError(
                        errorMessage = "JSON_ERROR"
                    )
                )
            }
        }


}
suspend fun <ResponseObject> VolleyLiveData<ResponseObject>.fireConversionMethodOnErrorIfSet() {
    if (fireConversionMethodOnError) {
        // The conversion's return value is discarded here.
        doJsonObjectConversion(null)
    }

}
