/*
 * Applies each DataState from the reels load to the fragment. The loading flag decides which
 * progress views show or hide. A non-null result is copied into the view model's current
 * PreviewsResult and posted. The no-data text follows whether the loaded list is empty, and a
 * non-null message launches a coroutine in the fragment's lifecycle scope that calls
 * emitTabSignal.
 */
package app.reels.preview.observers;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.instastorytale.business.domain.DataState.DataState;
import app.reels.preview.state.PreviewsResult;

import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.EmitTabSignalKt;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Coordinates loading indicators, loaded reels data, and error handling. */
public final class PreviewStateObserver implements Observer {
    /** Fragment that owns the loading views and preview state. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public PreviewStateObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Updates loading views, loaded data, the no-data text, and reacts to errors. */
    @Override
    public final void onChanged(Object t) {
        ig_reels fragment = this.reelsFragment;
        // A null state is ignored; each view is null-checked on its own, so a missing view only
        // skips that view's update.
        if (((DataState) t) != null) {
            if (((DataState) t).loading) {
                PreviewsResult currentResult = fragment.getPreviewsViewModel().previewsResult.getValue();
                // When the current result is already loading, the load is for a further page, so
                // the load-more bar and text show at the list end; otherwise, as on the first
                // load, the main progress bar shows.
                if (currentResult != null && currentResult.isLoading) {
                    ProgressBar progressBar = fragment.loadMoreProgressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    TextView loadMoreText = fragment.loadMoreText;
                    if (loadMoreText != null) {
                        loadMoreText.setVisibility(0);
                    }
                } else {
                    ProgressBar progressBar2 = fragment.progressBar;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(0);
                    }
                }
            } else {
                // When not loading, all three indicators are hidden, whichever of them was shown.
                ProgressBar progressBar3 = fragment.loadMoreProgressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(8);
                }
                TextView loadMoreText2 = fragment.loadMoreText;
                if (loadMoreText2 != null) {
                    loadMoreText2.setVisibility(8);
                }
                ProgressBar progressBar4 = fragment.progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(8);
                }
            }
            if (((DataState) t).data != null) {
                PreviewsResult previewsResult = (PreviewsResult) ((DataState) t).data.getContent();
                // A null content leaves the view model and the no-data text unchanged.
                if (previewsResult != null) {
                    InstagramPreviewsViewModel viewModel = fragment.getPreviewsViewModel();
                    List<reelsadaptermodel> items = previewsResult.items;
                    String nextPage = previewsResult.nextPage;
                    // The current result object is updated in place and posted, with items,
                    // nextPage, loaded=true and isLoading=false set together; this also clears the
                    // isLoading flag that the loading branch above reads.
                    PreviewsResult state = viewModel.getCurrentResult();
                    state.items = items;
                    state.nextPage = nextPage;
                    state.loaded = true;
                    state.isLoading = false;
                    viewModel.previewsResult.postValue(state);
                    InstagramPreviewsViewModel viewModel2 = fragment.getPreviewsViewModel();
                    Boolean hasMore = previewsResult.hasMore;
                    PreviewsResult state2 = viewModel2.getCurrentResult();
                    state2.hasMore = hasMore;
                    // The second post carries the same object with hasMore added; because
                    // postValue delivers on the main thread, posts made before that delivery reach
                    // observers only as the latest value.
                    viewModel2.previewsResult.postValue(state2);
                    List<reelsadaptermodel> loadedItems = previewsResult.items;
                    // Only a non-null empty list shows the no-data text; a null list leaves it as
                    // it was.
                    if (loadedItems != null && loadedItems.isEmpty()) {
                        TextView noDataText = fragment.noDataText;
                        if (noDataText != null) {
                            noDataText.setVisibility(0);
                        }
                        // With theme mode 0 the text gets a fixed color int; other modes keep the
                        // color the text already has.
                        if (fragment.getPreviewsViewModel().getThemeMode() == 0) {
                            TextView noDataText2 = fragment.noDataText;
                            if (noDataText2 != null) {
                                noDataText2.setTextColor(-16777216);
                            }
                        }
                    }
                    // A list with reels hides the no-data text that an earlier empty list showed.
                    if (loadedItems != null && !loadedItems.isEmpty()) {
                        TextView noDataText3 = fragment.noDataText;
                        if (noDataText3 != null) {
                            noDataText3.setVisibility(8);
                        }
                    }
                }
            }
            // The coroutine runs in the lifecycle scope, so it is cancelled when the fragment's
            // lifecycle is destroyed; it launches only when both the message and its content are
            // non-null.
            if (((DataState) t).message != null && ((String) ((DataState) t).message.content) != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitTabSignalKt.emitTabSignal(continuation));
            }
        }
    }
}
