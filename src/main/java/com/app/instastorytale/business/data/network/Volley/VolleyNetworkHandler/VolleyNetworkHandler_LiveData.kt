package com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler

import com.app.instastorytale.business.data.network.api.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Throws(Exception::class)
suspend fun VolleyLiveData.requestJsonAndPost(
    requestJson: JSONObject
){
        // Runs before the switch to Main, and the error flag below is read only after it returns.
        var json = doJsonObjectConversion(requestJson)

        // Publish the converted result (or a conversion error) on the main thread
        withContext(Dispatchers.Main){
            if (!jsonObjConversionError){
                result.postValue(
                    ApiResult.ApiSuccess(
                        data = json
                    )
                )
            }
            else{
                // On failure the converted value is dropped, and observers get only this fixed
                // message.
                result.postValue(
                    ApiResult.ApiError(
                        message = "JSON_ERROR"
                    )
                )
            }
        }


}
suspend fun VolleyLiveData.fireConversionMethodOnErrorIfSet() {
    if (fireConversionMethodOnError) {
        doJsonObjectConversion(null)
    }

}
