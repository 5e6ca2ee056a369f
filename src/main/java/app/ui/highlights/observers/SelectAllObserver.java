/*
 * Performs select-all on the highlights list when its Integer signal equals 1. It marks every
 * unchecked position in the adapter's checked-state map and adds newly chosen items to both the
 * selected-items map and the items list. It then updates checkboxes on holders already stored and
 * tells the adapter's interaction listener.
 */
package app.ui.highlights.observers;

import app.autodownload.adapter.HighlightAdapter;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectAllObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public SelectAllObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        Integer value = (Integer) o;
        if (value != null && value.intValue() == 1) {
            // Setting -1 clears the select-all request in the view model before any items are
            // marked.
            fragment.getViewModel()
                    .getMultiselected()
                    .setValue(-1);
            HighlightAdapter adapter = fragment.getAdapter();
            int size = adapter.differ.getCurrentList().size();

            // Mark every item that is not selected yet and show its checkbox
            for (int i = 0; i < size; ++i) {
                // A missing entry counts as unchecked, and already checked positions are skipped,
                // so running select-all twice adds nothing.
                if (adapter.checkedState.get(i) == null || Intrinsics.areEqual(adapter.checkedState.get(i), Boolean.FALSE)) {
                    adapter.checkedState.put(i, Boolean.TRUE);
                    // selectedItems is checked first, so an item already recorded there is not
                    // appended to items a second time. Example: with three items and only index 1
                    // checked, indexes 0 and 2 are added and items grows by two.
                    if (adapter.selectedItems.get(i) == null) {
                        adapter.selectedItems.put(i, adapter.differ.getCurrentList().get(i));
                        List selectedList = adapter.items;
                        Object item = adapter.differ.getCurrentList().get(i);
                        selectedList.add(item);
                    }

                    // Only positions with a stored holder get the visual change here: the checkbox
                    // is shown (0), the video status is hidden (8) and the holder is recorded in
                    // createdHolders.
                    if (adapter.listHolders.get(i) != null) {
                        ((HighlightAdapter.HighlightViewHolder) adapter.listHolders.get(i)).checkBox.setVisibility(0);
                        ((HighlightAdapter.HighlightViewHolder) adapter.listHolders.get(i)).videoStatus.setVisibility(8);
                        adapter.createdHolders.put(i, adapter.listHolders.get(i));
                    }
                }
            }

            HighlightAdapter.Interaction interaction = adapter.interaction;
            if (interaction != null) {
                interaction.multipleClick();
            }

            StringBuilder selectedCount = new StringBuilder("Debug 678 ");
            selectedCount.append(adapter.selectedItems.size());
            Intrinsics.checkNotNullParameter(selectedCount.toString(), "content");
            StringBuilder firstSelected = new StringBuilder();
            firstSelected.append("Debug 678 ");
            firstSelected.append(String.valueOf(adapter.items.isEmpty() ? null : adapter.items.get(0)));
            Intrinsics.checkNotNullParameter(firstSelected.toString(), "content");
        }

    }
}
