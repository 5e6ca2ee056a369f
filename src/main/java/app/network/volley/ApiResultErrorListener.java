package app.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.text.StringsKt__IndentKt;

public final class ApiResultErrorListener implements Response.ErrorListener {

    public final VolleyNetworkHandler_ApiResult apiResult;

    public ApiResultErrorListener(VolleyNetworkHandler_ApiResult apiResult) {
        this.apiResult = apiResult;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        boolean matches = false;
        VolleyNetworkHandler_ApiResult handler = this.apiResult;
        // start the error coroutine on the handler's scope
        TypeUtilsKt.k0(handler.scope, null, null, new VolleyNetworkHandler_ApiResult$request$3$1(handler, null), 3, null);
        // Status 400, a message naming org.json.JSONException, and status 500 all skip this block
        // and end as ApiUnauthorized below, even when the status is 401.
        if (!(e.networkResponse != null && e.networkResponse.statusCode == 400)) {
            String message = e.getMessage();
            if (!(message != null && StringsKt__IndentKt.d(message, "org.json.JSONException", false, 2))) {
                if (!(e.networkResponse != null && e.networkResponse.statusCode == 500)) {
                    String errorMessage = e.getMessage();

                    InstagramApiResult result;
                    if (errorMessage != null && StringsKt__IndentKt.d(errorMessage, "java.net.UnknownHostException", false, 2)) {
                        matches = true;
                    }

                    // The order sets the result: UnknownHostException gives "No Internet", then
                    // 401 gives UnauthorizedResult, and anything else gives "Unknown Error".
                    // networkResponse can be null, so each status test checks it first.
                    if (matches) {
                        result = new InstagramApiResult.ApiError("No Internet");
                    } else {
                        matches = e.networkResponse != null && e.networkResponse.statusCode == 401;
                        if (matches) {
                            result = new InstagramApiResult.UnauthorizedResult();
                        } else {
                            result = new InstagramApiResult.ApiError("Unknown Error");
                        }
                    }

                    // A null message with no response falls through to "Unknown Error".
                    handler.apiResult = result;
                    handler.job.a0();

                    return;
                }
            }
        }

        // 400, 500 and unparsable responses
        handler.apiResult = new InstagramApiResult.ApiUnauthorized();
        handler.job.a0();
    }
}
