package app.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;

import g.r.x;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.text.StringsKt__IndentKt;

import kotlinx.coroutines.Dispatchers;

public final class LiveDataErrorListener implements Response.ErrorListener {

    public final VolleyLiveData liveData;

    public LiveDataErrorListener(VolleyLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        x resultLiveData;
        InstagramApiResult result;
        VolleyLiveData handler = this.liveData;
        // start the error coroutine on a new scope
        TypeUtilsKt.k0(TypeUtilsKt.d(Dispatchers.b), null, null, new VolleyNetworkHandler_LiveData$request$3$1(handler, null), 3, null);
        String errorMessage = e.getMessage();
        // Status codes are never read here, so only a message matching org.json.JSONException maps
        // to ApiUnauthorized. A 400, 401 or 500 becomes ApiError.
        boolean isJsonError = errorMessage != null && StringsKt__IndentKt.d(errorMessage, "org.json.JSONException", false, 2);
        String networkErrorString = e.getMessage();
        if (isJsonError) {
            resultLiveData = handler.result;
            result = new InstagramApiResult.ApiUnauthorized();
        } else {
            boolean noInternet = networkErrorString != null && StringsKt__IndentKt.d(networkErrorString, "java.net.UnknownHostException", false, 2);
            resultLiveData = handler.result;
            // A null message gives "Unknown Error".
            result = new InstagramApiResult.ApiError(noInternet ? "No Internet" : "Unknown Error");
        }
        resultLiveData.l(result);
    }
}
