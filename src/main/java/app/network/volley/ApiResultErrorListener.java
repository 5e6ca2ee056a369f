/*
 * Maps a failed Volley request to an InstagramApiResult on the shared handler object. It launches
 * the handler's error coroutine, sorts the error by HTTP status and message text, stores the
 * result in handler.apiResult and then completes handler.job.
 */
package app.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_ApiResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        BuildersKt.launch(handler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> handler.fireConversionOnError(continuation));
        // Checked in order: status 400, a JSON parse message or status 500 each go to the fallback
        // at the end; a null networkResponse fails these status tests.
        if (!(e.networkResponse != null && e.networkResponse.statusCode == 400)) {
            String message = e.getMessage();
            if (!(message != null && message.contains("org.json.JSONException"))) {
                if (!(e.networkResponse != null && e.networkResponse.statusCode == 500)) {
                    String errorMessage = e.getMessage();

                    InstagramApiResult result;
                    if (errorMessage != null && errorMessage.contains("java.net.UnknownHostException")) {
                        matches = true;
                    }

                    // Example: a 401 response whose message also contains UnknownHostException
                    // gives "No Internet", because the host check comes first.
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

                    // The result is written before complete(), so it is already in place when the
                    // job finishes; the return skips the fallback below.
                    handler.apiResult = result;
                    handler.job.complete();

                    return;
                }
            }
        }

        // 400, 500 and unparsable responses
        handler.apiResult = new InstagramApiResult.ApiUnauthorized();
        handler.job.complete();
    }
}
