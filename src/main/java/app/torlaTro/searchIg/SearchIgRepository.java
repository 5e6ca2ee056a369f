package app.torlaTro.searchIg;

import android.net.Uri;

import app.billing.dialog.Event;
import app.network.flow.NetworkBoundResourceFlow;

import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.DataState.DataState;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgViewModel;

@kotlin.Metadata(d1 = "\0'\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u001a\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001J(\u0010\u0004\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0007H\u0016J\u001d\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\tH\u0096@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\n\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000b", d2 = {"com/app/instastorytale/framework/presentation/ui/main/TorlaTro/SearchStoriesOnIg/SearchStoriesOnIgViewModel$searchusersOnIgRepository$1", "Lcom/app/instastorytale/business/domain/NetworkBoundResource/NetworkBoundResourceFlow;", "", "Lcom/app/instastorytale/RoomComponents/livedatafortray;", "createSuccessDataState", "Lcom/app/instastorytale/business/domain/DataState/DataState;", "apiResult", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult$Success;", "doNetworkCall", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult;", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class SearchIgRepository extends NetworkBoundResourceFlow {
    public final SearchStoriesOnIgViewModel viewModel;
    public final String query;

    @Override
    public DataState createSuccessDataState(InstagramApiResult.ApiSuccess apiResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResult, "apiResult");
        Object value = apiResult.value;
        return new DataState(value != null ? new Event(value) : null, null, false);
    }

    @Override
    public Object doNetworkCall(kotlin.coroutines.Continuation continuation) {
        // The service's user search with the users' story state, as the following list calls it
        String url = "https://www.instagram.com/web/search/topsearch/?context=blended&query=" + Uri.encode(query) + "&rank_token=0.4502558247907513&include_reel=true";
        return viewModel.volleyInstagramApiService.searchUserByQueryForStories(url, continuation);

    }

    public SearchIgRepository(SearchStoriesOnIgViewModel viewModel, String query) {
        super(false, null, 3);
        this.viewModel = viewModel;
        this.query = query;
    }
}
