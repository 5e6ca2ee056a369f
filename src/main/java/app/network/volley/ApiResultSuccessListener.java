package app.network.volley;

import com.android.volley.Response;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import org.json.JSONObject;

/**
 * Hands each successful response to a coroutine on the handler's own scope, unlike
 * LiveDataSuccessListener, which builds a new scope.
 */
public final class ApiResultSuccessListener implements Response.Listener {

    public final VolleyNetworkHandler_ApiResult apiResult;

    public ApiResultSuccessListener(VolleyNetworkHandler_ApiResult apiResult) {
        this.apiResult = apiResult;
    }

    @Override
    public final void onResponse(Object value) {
        VolleyNetworkHandler_ApiResult apiResult = this.apiResult;
        // The cast expects a JSONObject, and any other response type throws ClassCastException.
        JSONObject response = (JSONObject) value;
        // start the response coroutine on the handler's scope
        TypeUtilsKt.k0(apiResult.scope, null, null, new VolleyNetworkHandler_ApiResult$request$2$1(apiResult, response, null), 3, null);
    }
}
