package app.ui.highlights.observers;

import app.autodownload.adapter.HighlightAdapter;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * When the emitted value is 1, marks every item currently in the adapter's differ list as
 * selected.
 */
public final class SelectAllObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public SelectAllObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        Integer value = (Integer) o;
        // Any other value, including null, leaves the selection untouched.
        if (value != null && value.intValue() == 1) {
            fragment.getViewModel()
                    .getListHolders()
                    .i(-1);
            HighlightAdapter adapter = fragment.getAdapter();
            // The size is read once, so the loop covers only the items present at this moment.
            int size = adapter.getDiffer().g_3.size();

            // Mark every item that is not selected yet and show its checkbox
            for (int i = 0; i < size; ++i) {
                // Items that are already checked are skipped. This keeps selectedList from getting
                // the same item twice.
                if (adapter.getCheckedStates().get(i) == null || Intrinsics.areEqual(adapter.getCheckedStates().get(i), Boolean.FALSE)) {
                    adapter.getCheckedStates().put(i, Boolean.TRUE);
                    // selectedItems is keyed by position and guards against adding an item to
                    // selectedList twice.
                    if (adapter.getSelectedItems().get(i) == null) {
                        adapter.getSelectedItems().put(i, adapter.getDiffer().g_3.get(i));
                        List selectedList = adapter.getSelectedList();
                        Object item = adapter.getDiffer().g_3.get(i);
                        selectedList.add(item);
                    }

                    // Only positions with a bound view holder get their checkbox shown (0 =
                    // VISIBLE) and video status hidden (8 = GONE). Other positions are only
                    // recorded as checked.
                    if (adapter.getViewHolders().get(i) != null) {
                        ((HighlightAdapter.HighlightViewHolder) adapter.getViewHolders().get(i)).getCheckBox().setVisibility(0);
                        ((HighlightAdapter.HighlightViewHolder) adapter.getViewHolders().get(i)).getVideoStatus().setVisibility(8);
                        adapter.getSelectedHolders().put(i, adapter.getViewHolders().get(i));
                    }
                }
            }

            HighlightAdapter.Interaction interaction = adapter.getInteraction();
            if (interaction != null) {
                interaction.multipleClick();
            }

            StringBuilder selectedCount = new StringBuilder("Debug 678 ");
            selectedCount.append(adapter.getSelectedItems().size());
            Intrinsics.checkNotNullParameter(selectedCount.toString(), "content");
            StringBuilder firstSelected = new StringBuilder();
            firstSelected.append("Debug 678 ");
            firstSelected.append(String.valueOf(adapter.getSelectedList().get(0)));
            Intrinsics.checkNotNullParameter(firstSelected.toString(), "content");
        }

    }
}
