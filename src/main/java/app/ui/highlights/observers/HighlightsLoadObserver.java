/*
 * Reacts to the loading state of a highlights request. It toggles the fragment's progress bar and,
 * once loading ends with a result, copies the loaded highlights into the view model's view state.
 * Posting that state is what feeds HighlightsListObserver, so this observer links the data layer
 * to the visible list. The banner ad call runs on every emission, a null one included, before any
 * other check.
 */
package app.ui.highlights.observers;

import android.widget.ProgressBar;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllHighlightsOfIndividualViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HighlightsLoadObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public HighlightsLoadObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        DataState dataState = (DataState) o;
        fragment.getMainActivity().showBannerAdOnLoadingFinished(dataState, false);
        if (dataState != null) {
            // While loading, the bar is made visible (0 is View.VISIBLE). Any other state hides it
            // with View.GONE (8), which also frees its layout space.
            if (dataState.loading) {
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
            } else {
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }

                Event event = dataState.data;
                if (event != null) {
                    AllHighlightsViewState loaded = (AllHighlightsViewState) event.getContent();
                    if (loaded != null) {
                        AllHighlightsOfIndividualViewModel viewModel = fragment.getViewModel();
                        List<highlightdiff> highlights = loaded.getHighlights();
                        // Reuse the current view state, or start from an empty one
                        AllHighlightsViewState current = viewModel.getViewState().getValue();
                        // Only the highlights field is overwritten, so the other fields of an
                        // existing state survive the update.
                        if (current == null) {
                            current = new AllHighlightsViewState();
                        }
                        current.setHighlights(highlights);
                        // postValue hands the state to the main thread asynchronously, so
                        // observers see it only after this call returns.
                        viewModel.getMutableViewState().postValue(current);
                    }
                }
            }
        }

    }
}
