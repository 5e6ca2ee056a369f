package app.network.volley;

import app.billing.dialog.CachePolicy;
import app.stub.ApiResult;

import b.b.d.RequestQueue;
import app.net.http.g_2;

import com.android.volley.Request;

import g.r.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import k.Metadata;
import k.i.Continuation;
import k.k.b.Intrinsics;

import org.json.JSONObject;

@Metadata(d1 = "\0F\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002BM\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\"\u0010\t\u001a\u001e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\nj\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0004`\u000b\u0012\b\b\u0002\u0010\f\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\rJ\u0012\u0010 \u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u001b0!J\u001b\u0010\"\u001a\u00028\u00002\b\u0010#\u001a\u0004\u0018\u00010$H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010%R\u0011\u0010\f\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000fR\u001a\u0010\u0011\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u000f\"\u0004\b\u0013\u0010\u0014R-\u0010\t\u001a\u001e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\nj\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0004`\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R\u001d\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u001b0\u001a\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u001dR\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001f\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006&", d2 = {"Lcom/app/instastorytale/business/data/network/Volley/VolleyNetworkHandler/VolleyNetworkHandler_LiveData;", "ResponseObject", "", "url", "", "igAuthRequired", "", "requestQueue", "Lcom/android/volley/RequestQueue;", "map", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "fireConversionMethodOnError", "(Ljava/lang/String;ZLcom/android/volley/RequestQueue;Ljava/util/HashMap;Z)V", "getFireConversionMethodOnError", "()Z", "getIgAuthRequired", "jsonObjConversionError", "getJsonObjConversionError", "setJsonObjConversionError", "(Z)V", "getMap", "()Ljava/util/HashMap;", "getRequestQueue", "()Lcom/android/volley/RequestQueue;", "result", "Landroidx/lifecycle/MutableLiveData;", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult;", "getResult", "()Landroidx/lifecycle/MutableLiveData;", "getUrl", "()Ljava/lang/String;", "asLiveData", "Landroidx/lifecycle/LiveData;", "doJsonObjectConversion", "jsonObject", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public abstract class VolleyLiveData<ResponseObject> {
    public final boolean fireConversionMethodOnError;
    public final boolean igAuthRequired;

    public boolean jsonObjConversionError;
    public final HashMap<String, String> map;
    public final RequestQueue requestQueue;
    public final MutableLiveData<ApiResult<ResponseObject>> result;
    public final String url;

    public abstract Object doJsonObjectConversion(JSONObject jsonObject, Continuation<? super ResponseObject> continuation);

    public VolleyLiveData(String url, boolean igAuthRequired, RequestQueue requestQueue, HashMap<String, String> map, boolean fireConversionMethodOnError) {
        Intrinsics.e(url, "url");
        Intrinsics.e(requestQueue, "requestQueue");
        Intrinsics.e(map, "map");
        this.url = url;
        this.igAuthRequired = igAuthRequired;
        this.requestQueue = requestQueue;
        this.map = map;
        this.fireConversionMethodOnError = fireConversionMethodOnError;
        this.result = new MutableLiveData<>();

        final LiveDataSuccessListener listener = new LiveDataSuccessListener(this);
        final LiveDataErrorListener errorListener = new LiveDataErrorListener(this);


        Request request = new g_2(0, this.url, null, listener, errorListener) {
            // the map is sent only when the endpoint requires authentication
            @Override
            public Map<String, String> p() {

                if (igAuthRequired) {

                    return map;

                } else {

                    return new HashMap<String, String>();
                }
            }
        };
        // apply the shared request policy before queueing
        request.C = CachePolicy.DEFAULT;

        this.requestQueue.add(request);
    }

}
