/*
 * Maps a Volley failure to an InstagramApiResult and posts it to the LiveData held by a
 * VolleyLiveData. It first launches the optional error conversion on a new IO-dispatcher scope,
 * then sorts the error by message text only, not by HTTP status.
 */
package app.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;

import androidx.lifecycle.MutableLiveData;
import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_LiveDataKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LiveDataErrorListener implements Response.ErrorListener {

    public final VolleyLiveData liveData;

    public LiveDataErrorListener(VolleyLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        MutableLiveData resultLiveData;
        InstagramApiResult result;
        VolleyLiveData handler = this.liveData;
        // start the error coroutine on a new scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VolleyNetworkHandler_LiveDataKt.fireConversionMethodOnErrorIfSet(handler, continuation));
        String errorMessage = e.getMessage();
        // A message that names a JSON parse error becomes ApiUnauthorized; any other error becomes
        // ApiError.
        boolean isJsonError = errorMessage != null && errorMessage.contains("org.json.JSONException");
        String networkErrorString = e.getMessage();
        if (isJsonError) {
            resultLiveData = handler.result;
            result = new InstagramApiResult.ApiUnauthorized();
        } else {
            boolean noInternet = networkErrorString != null && networkErrorString.contains("java.net.UnknownHostException");
            resultLiveData = handler.result;
            // Example: a message containing java.net.UnknownHostException gives ApiError("No
            // Internet"), and a null message gives "Unknown Error".
            result = new InstagramApiResult.ApiError(noInternet ? "No Internet" : "Unknown Error");
        }
        // postValue can be called from any thread and delivers the value to observers on the main
        // thread.
        resultLiveData.postValue(result);
    }
}
