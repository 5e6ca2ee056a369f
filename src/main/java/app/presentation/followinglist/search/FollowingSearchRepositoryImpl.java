package app.presentation.followinglist.search;

import android.net.Uri;

import app.billing.dialog.Event;

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository;
import app.network.flow.NetworkBoundResourceFlow;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.ui.followinglist.state.UserSearchState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

@kotlin.Metadata(

        d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J%\u0010\u000b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r0\f2\u0006\u0010\u000f\u001a\u00020\u0010H\u0096@\u00f8\u0001\u0000\u00a2\u0006\u0002\u0010\u0011R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\t\u0010\n\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0012"},
        d2 = {"Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/userFollowingListScreen/repository/FollowingListScreenRepositoryImpl;", "Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/userFollowingListScreen/repository/FollowingListScreenRepository;", "volleyInstagramApiService", "Lcom/app/instastorytale/business/data/network/Volley/Response_ApiResult/volleyInstagramApiService;", "sharedPrefRepository", "Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;", "(Lcom/app/instastorytale/business/data/network/Volley/Response_ApiResult/volleyInstagramApiService;Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;)V", "getSharedPrefRepository", "()Lcom/app/instastorytale/business/data/sharedDataSource/SharedPreferencesRepository/SharedPrefRepository;", "getVolleyInstagramApiService", "()Lcom/app/instastorytale/business/data/network/Volley/Response_ApiResult/volleyInstagramApiService;", "searchUsers", "Lkotlinx/coroutines/flow/Flow;", "Lcom/app/instastorytale/business/domain/DataState/DataState;", "Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/userFollowingListScreen/state/followingListScreenViewState;", "query", "", "(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"},
        mv = {1, 6, 0},
        xi = 48
)
public final class FollowingSearchRepositoryImpl implements FollowingSearchRepository {
    public final volleyInstagramApiService volleyInstagramApiService;
    public final SharedPrefRepository sharedPrefRepository;


    @Override
    public Object searchUsers( String query, Continuation<? super Flow<DataState<UserSearchState>>> continuation  )  {
        final String url = "https://www.instagram.com/web/search/topsearch/?context=blended&query=" + Uri.encode(query) + "&rank_token=0.4502558247907513&include_reel=true";
      Object result =  new NetworkBoundResourceFlow(false, null, 3) {
            @Override
            public Object doNetworkCall(Continuation continuation) {
                return FollowingSearchRepositoryImpl.this.volleyInstagramApiService.searchUserByQueryForMedia(url, continuation);
            }

            @Override
            public DataState createSuccessDataState( InstagramApiResult.ApiSuccess apiResult) {
                Intrinsics.checkNotNullParameter(apiResult, "apiResult");
                UserSearchState stateData = new UserSearchState((List) apiResult.data);
                return new DataState<>(stateData != null ? new Event(stateData) : null, null, false);
            }
        }.result;
           return result;

    }

    public FollowingSearchRepositoryImpl(volleyInstagramApiService volleyInstagramApiService, SharedPrefRepository sharedPrefRepository) {
        Intrinsics.checkNotNullParameter(volleyInstagramApiService, "volleyInstagramApiService");
        Intrinsics.checkNotNullParameter(sharedPrefRepository, "sharedPrefRepository");

        this.volleyInstagramApiService = volleyInstagramApiService;
        this.sharedPrefRepository = sharedPrefRepository;
    }
}
