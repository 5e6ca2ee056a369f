/*
 * Passes a successful Volley response to requestJsonAndPost, which runs in a coroutine on a new
 * IO-dispatcher scope made for each response, so the work is not tied to any caller's lifecycle or
 * shared scope.
 */
package app.network.volley;

import com.android.volley.Response;

import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_LiveDataKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class LiveDataSuccessListener implements Response.Listener {

    public final VolleyLiveData liveData;

    public LiveDataSuccessListener(VolleyLiveData liveData) {
        this.liveData = liveData;
    }


    @Override
    public final void onResponse(Object value) {
        VolleyLiveData liveData = this.liveData;
        // The cast fails with ClassCastException if the response is not a JSONObject.
        JSONObject response = (JSONObject) value;
        // start the response coroutine on a new scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VolleyNetworkHandler_LiveDataKt.requestJsonAndPost(liveData, response, continuation));
    }
}
