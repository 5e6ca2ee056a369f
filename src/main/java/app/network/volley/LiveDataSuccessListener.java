package app.network.volley;

import com.android.volley.Response;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * Each response is handed to a coroutine on a fresh scope built from Dispatchers.b, not on a scope
 * owned by the VolleyLiveData.
 */
public final class LiveDataSuccessListener implements Response.Listener {

    public final VolleyLiveData liveData;

    public LiveDataSuccessListener(VolleyLiveData liveData) {
        this.liveData = liveData;
    }


    @Override
    public final void onResponse(Object value) {
        VolleyLiveData liveData = this.liveData;
        // The cast expects a JSONObject, and any other response type throws ClassCastException.
        JSONObject response = (JSONObject) value;
        // start the response coroutine on a new scope
        TypeUtilsKt.k0(TypeUtilsKt.d(Dispatchers.b), null, null, new VolleyNetworkHandler_LiveData$request$2$1(liveData, response, null), 3, null);
    }
}
