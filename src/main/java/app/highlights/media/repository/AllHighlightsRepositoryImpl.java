/*
 * Implements the highlights repository by keeping the two network API objects given to its
 * constructor. Each fetch is handed to a new FetchHighlightsResource, which reads the service
 * field back from this repository to make its network call.
 */
package app.highlights.media.repository;

import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService;
import com.app.instastorytale.business.data.network.Volley.Response_LiveData_ApiResult.volleyInstagramApi;
import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState;

import kotlinx.coroutines.flow.Flow;

public final class AllHighlightsRepositoryImpl implements AllHighlightsRepository {
    public final volleyInstagramApi volleyInstagramApi;
    public final volleyInstagramApiService volleyInstagramApiService;

    @Override
    public Flow<DataState<AllHighlightsViewState>> fetchAllHighlights(String reelid) {
        // A new resource is built on every call, so each reel id gets its own flow, taken from the
        // inherited result field right after construction.
        return new FetchHighlightsResource(reelid, this).result;
    }

    public AllHighlightsRepositoryImpl(volleyInstagramApi volleyInstagramApi,
                                       volleyInstagramApiService volleyInstagramApiService) {
        this.volleyInstagramApi = volleyInstagramApi;
        this.volleyInstagramApiService = volleyInstagramApiService;
    }
}
