/*
 * Turns each DataState from post loading into screen changes in three independent steps: progress
 * indicators, a view-state merge, and error reporting. While loading, it shows either the
 * load-more row or the main progress bar; when not loading, it calls onLoadingFinished and hides
 * the main bar. A data event's posts, cursor and hasMore are copied into the view model's state
 * and posted back. A message event with content launches TabLayoutSendErrorEvent in the fragment's
 * lifecycle scope.
 */
package app.posts.preview.callback;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.posts.preview.callback.state.PostPreviewViewState;

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.TabLayoutSendErrorEvent;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostLoadStateObserver implements Observer {
    public final PostPreview postPreview;

    @Override
    public final void onChanged(final Object value) {
        final PostPreview preview = this.postPreview;
        final DataState dataState = (DataState) value;
        if (dataState != null) {
            if (dataState.loading) {
                // The current view state picks the indicator: the progress and text of the
                // load-more row while paging, and the central bar otherwise, including when no
                // state exists yet.
                final PostPreviewViewState currentState = preview.getViewmodel().viewState.getValue();
                if (currentState != null && currentState.loadingMore) {
                    final ProgressBar loadMoreProgress = preview.loadMoreProgress;
                    if (loadMoreProgress != null) {
                        loadMoreProgress.setVisibility(0);
                    }
                    final TextView loadMoreText = preview.loadMoreText;
                    if (loadMoreText != null) {
                        loadMoreText.setVisibility(0);
                    }
                }
                else {
                    final ProgressBar progressBar = preview.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                }
            }
            else {
                preview.onLoadingFinished();
                // Only the main progress bar is hidden in this branch; the load-more views made
                // visible above are not touched here.
                final ProgressBar progressBar2 = preview.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }
            final Event viewStateEvent = dataState.data;
            if (viewStateEvent != null) {
                final PostPreviewViewState newState = (PostPreviewViewState) viewStateEvent.getContentIfNotHandled();
                // When no state comes back from the event, the merge and the empty-text handling
                // are both skipped.
                if (newState != null) {
                    final InstagramPreviewsViewModel viewmodel = preview.getViewmodel();
                    final List<lifetimevolleymodel> posts = newState.posts;
                    final String cursor = newState.cursor;
                    final boolean hasMore = newState.hasMore;
                    // The existing state object is changed in place and then re-posted, so any
                    // other holder of that same object sees the new fields before postValue
                    // dispatches.
                    PostPreviewViewState update = viewmodel.viewState.getValue();
                    if (update == null) {
                        update = new PostPreviewViewState();
                    }
                    update.posts = posts;
                    update.cursor = cursor;
                    update.hasMore = hasMore;
                    // Clearing loadingMore means the next loading DataState shows the main bar,
                    // unless something sets the flag again first.
                    update.loadingMore = false;
                    viewmodel.mutableViewState.postValue(update);
                    final List<lifetimevolleymodel> newPosts = newState.posts;
                    // Only a non-null empty list shows the empty text; a null list leaves the text
                    // as it was.
                    if (newPosts != null && newPosts.isEmpty()) {
                        final TextView emptyText = preview.emptyText;
                        if (emptyText != null) {
                            emptyText.setVisibility(0);
                        }
                        // In theme mode 0 the text colour becomes -16777216, which is the ARGB
                        // value 0xFF000000, opaque black.
                        if (preview.getViewmodel().getThemeMode() == 0) {
                            final TextView emptyText2 = preview.emptyText;
                            if (emptyText2 != null) {
                                emptyText2.setTextColor(-16777216);
                            }
                        }
                    }
                }
            }
            final Event messageEvent = dataState.message;
            // Only the presence of content is checked; the message itself is not passed on, since
            // TabLayoutSendErrorEvent is built with 0.
            if (messageEvent != null && messageEvent.content != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(preview), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TabLayoutSendErrorEvent(0).invokeSuspend(continuation));
            }
        }
    }

    public PostLoadStateObserver(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
