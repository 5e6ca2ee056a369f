package app.network.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_ApiResult;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\u0015\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0014\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u0003H\u0016\u00a8\u0006\u0005"}, d2 = {"com/app/instastorytale/business/data/network/Volley/VolleyNetworkHandler/VolleyNetworkHandler_ApiResult$request$1", "Lcom/android/volley/toolbox/JsonObjectRequest;", "getHeaders", "", "", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class ApiResultRequest extends JsonObjectRequest {

    public final VolleyNetworkHandler_ApiResult apiResult;

    public ApiResultRequest(VolleyNetworkHandler_ApiResult apiResult, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
        this.apiResult = apiResult;
    }

    @Override
    public Map<String, String> getHeaders() {
        VolleyNetworkHandler_ApiResult handler = this.apiResult;
        if (handler.enableWebMapParams) {
            HashMap webMap = handler.webMap;
            Intrinsics.checkNotNull(webMap);
            return webMap;
        } else if (handler.igAuthRequired) {
            HashMap map = handler.headers;
            Intrinsics.checkNotNull(map);

            return map;
        } else {
            return new HashMap();
        }
    }
}
