/*
 * Takes a successful Volley response, casts it to JSONObject and passes it to the handler's
 * convertAndComplete in a coroutine on the handler's own scope, which parses the response and
 * delivers the result.
 */
package app.network.volley;

import com.android.volley.Response;

import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_ApiResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

public final class ApiResultSuccessListener implements Response.Listener {

    public final VolleyNetworkHandler_ApiResult apiResult;

    public ApiResultSuccessListener(VolleyNetworkHandler_ApiResult apiResult) {
        this.apiResult = apiResult;
    }

    @Override
    public final void onResponse(Object value) {
        VolleyNetworkHandler_ApiResult apiResult = this.apiResult;
        // The cast throws ClassCastException if the request delivers anything other than a
        // JSONObject.
        JSONObject response = (JSONObject) value;
        // start the response coroutine on the handler's scope
        BuildersKt.launch(apiResult.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> apiResult.convertAndComplete(response, continuation));
    }
}
