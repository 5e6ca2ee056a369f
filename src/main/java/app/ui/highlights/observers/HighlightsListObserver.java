/*
 * Pushes each emitted highlights view state into the fragment's list adapter and may then show a
 * tip about multiselection. The adapter receives the list through its differ, which works out the
 * changes against its current list. The tip appears only when the list is non-empty and a
 * preference read through the fragment's view model allows it.
 */
package app.ui.highlights.observers;

import app.autodownload.adapter.HighlightAdapter;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.HighlightsHintAction;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

public final class HighlightsListObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public HighlightsListObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        // The raw LiveData value is cast to the view state, and a null emission skips both the
        // list update and the tip.
        AllHighlightsViewState viewState = (AllHighlightsViewState) o;
        if (viewState != null) {
            List<highlightdiff> highlightList = viewState.getHighlights();
            if (highlightList != null) {
                HighlightAdapter adapter = fragment.getAdapter();
                // Passing a null commit callback means nothing runs after the differ applies the
                // new list.
                adapter.differ.submitList(highlightList, null);
            }

            Collection highlights = viewState.getHighlights();
            if (highlights != null && !highlights.isEmpty() && fragment.getViewModel().getPreferences().shouldShowMultiSelectTip()) {
                fragment.getMainActivity()
                        .showHint("You can long press to enable multiselection  and download all selected media",
                                new HighlightsHintAction(fragment));
            }
        }

    }
}
