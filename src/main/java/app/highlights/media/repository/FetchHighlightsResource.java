/*
 * Adapts one highlight fetch to the NetworkBoundResourceFlow base class. doNetworkCall asks the
 * repository's service for a reel's media. createSuccessDataState turns a successful result into a
 * DataState that carries the view state inside an Event. The repository reads the inherited result
 * field to get the resulting flow.
 */
package app.highlights.media.repository;

import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.network.flow.NetworkBoundResourceFlow;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState;
import app.billing.dialog.Event;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class FetchHighlightsResource extends NetworkBoundResourceFlow {
    public final String reelid;
    public final AllHighlightsRepositoryImpl repository;

    @Override
    public DataState createSuccessDataState(InstagramApiResult.ApiSuccess apiResult) {
        // The success value is cast to a raw List, so a value of any other type throws
        // ClassCastException here.
        AllHighlightsViewState viewState = new AllHighlightsViewState((List) apiResult.value);
        return new DataState<>(viewState != null ? new Event(viewState) : null, null, false);
    }

    @Override
    public Object doNetworkCall(Continuation continuation) {
        // The reel id is appended unencoded after the percent-encoded colon, so reelid 123 gives
        // reel_ids=highlight%3A123.
        String url = "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=highlight%3A" + reelid;
        return repository.volleyInstagramApiService.getAllHighlights(url, reelid, continuation);
    }

    public FetchHighlightsResource(String reelid, AllHighlightsRepositoryImpl repository) {
        super(false, null, 3);
        this.reelid = reelid;
        this.repository = repository;
    }
}
