/*
 * Fetches one page of a user's posts through the Volley service and exposes the outcome as a Flow
 * of DataState. An anonymous NetworkBoundResourceFlow subclass supplies the network call and turns
 * a successful result into a DataState, and fetchPosts returns that flow's result field. The
 * request path depends on whether a paging cursor is given.
 */
package app.posts.preview.repository;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.network.flow.NetworkBoundResourceFlow;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService;
import app.posts.preview.callback.state.PostPreviewViewState;

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PostPreviewRepositoryImpl implements PostPreviewRepository {
    public final volleyInstagramApiService volleyInstagramApiService;

    public PostPreviewRepositoryImpl(volleyInstagramApiService volleyInstagramApiService) {
        this.volleyInstagramApiService = volleyInstagramApiService;
    }

    @Override
    public Flow<DataState<PostPreviewViewState>> fetchPosts(
            String username,
            String cursor,
            List<lifetimevolleymodel> prelist,
            String userid) {
        // Arguments of the flow's default-argument constructor
        return new NetworkBoundResourceFlow<PostPreviewViewState, PostPreviewViewState>(false, null, 3) {

            @Override
            public DataState<PostPreviewViewState> createSuccessDataState(InstagramApiResult.ApiSuccess<? extends PostPreviewViewState> apiResult) {
                // Copies posts, hasMore and cursor from the response and forces the last
                // constructor flag to false.
                PostPreviewViewState newList = apiResult.data;
                PostPreviewViewState returnlist = new PostPreviewViewState(newList.posts,
                        newList.hasMore,
                        newList.cursor,
                        false);
                return new DataState<>(returnlist != null ? new Event<>(returnlist) : null, null, false);
            }

            @Override
            public Object doNetworkCall(Continuation<? super InstagramApiResult<? extends PostPreviewViewState>> continuation) {

                String lastquery;
                // A null cursor means the first page, looked up by username; later pages use
                // userid and pass the cursor as max_id. For example, userid 42 and cursor abc give
                // feed/user/42/?count=12&max_id=abc. Both forms ask for 12 items.
                if (cursor == null) {
                    lastquery = "https://i.instagram.com/api/v1/feed/user/" + username + "/username/?count=12";

                } else {
                    lastquery = "https://i.instagram.com/api/v1/feed/user/" + userid + "/?count=12&max_id=" + cursor;
                }

                // prelist goes to the service together with the continuation; the returned Object
                // follows the coroutine convention of being either the result or the suspension
                // marker.
                return volleyInstagramApiService.getPostsMedia(lastquery, prelist, continuation);
            }

        }.result;

    }
}
