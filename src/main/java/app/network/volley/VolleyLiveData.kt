package app.network.volley

import androidx.lifecycle.MutableLiveData
import app.billing.dialog.CachePolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import org.json.JSONObject

/**
 * Sends one GET request through Volley when built and posts the converted response to [result].
 * Kotlin form of VolleyLiveData.java (VolleyNetworkHandler_LiveData), so Kotlin subclasses can
 * override the conversion as a suspend function.
 */
abstract class VolleyLiveData<ResponseObject>(
    val url: String,
    val igAuthRequired: Boolean = false,
    val requestQueue: RequestQueue,
    val map: HashMap<String, String>,
    val fireConversionMethodOnError: Boolean = false
) {
    var jsonObjConversionError = false
    @JvmField val result = MutableLiveData<InstagramApiResult<ResponseObject>>()

    abstract suspend fun doJsonObjectConversion(jsonObject: JSONObject?): ResponseObject

    init {
        @Suppress("UNCHECKED_CAST")
        val listener = LiveDataSuccessListener(this) as Response.Listener<JSONObject>
        val request = object : JsonObjectRequest(Request.Method.GET, url, null, listener, LiveDataErrorListener(this)) {
            // the map is sent only when the endpoint requires authentication
            override fun getHeaders(): MutableMap<String, String> = if (igAuthRequired) map else HashMap()
        }
        // apply the shared request policy before queueing
        request.retryPolicy = CachePolicy.DEFAULT
        requestQueue.add(request)
    }
}
