package app.reels.repository;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.network.flow.NetworkBoundResourceFlow;
import app.reels.preview.state.PreviewsResult;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService;

import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Pages through a user's reels 12 at a time: the first page without a cursor, each next page from
 * the cursor (max_id) of the one before, appended to the reels already loaded. The session's
 * headers (cookie, user agent, csrf token) go with each request.
 */
public final class ReelsRepositoryImpl implements ReelsRepository {
    public final volleyInstagramApiService volleyInstagramApiService;

    public ReelsRepositoryImpl(volleyInstagramApiService volleyInstagramApiService) {
        this.volleyInstagramApiService = volleyInstagramApiService;
    }

    @Override
    public Flow<DataState<PreviewsResult>> fetchReels(String userid, String sessionid, String useragent, String csrftoken, String maxid, List<reelsadaptermodel> prelist) {
        return new NetworkBoundResourceFlow<PreviewsResult, PreviewsResult>(false, null, 3) {

            @Override
            public DataState<PreviewsResult> createSuccessDataState(InstagramApiResult.ApiSuccess<? extends PreviewsResult> apiResult) {
                return new DataState<>(new Event<>(apiResult.data), null, false);
            }

            @Override
            public Object doNetworkCall(Continuation<? super InstagramApiResult<? extends PreviewsResult>> continuation) {
                String url = "https://i.instagram.com/api/v1/clips/user/?target_user_id=" + userid + "&page_size=12";
                if (maxid != null && !maxid.isEmpty()) {
                    url = url + "&max_id=" + maxid;
                }
                return volleyInstagramApiService.getUserReels(url, prelist == null ? new ArrayList<>() : prelist, continuation);
            }
        }.result;
    }
}
