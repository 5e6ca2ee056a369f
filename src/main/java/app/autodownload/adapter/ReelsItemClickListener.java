/*
 * Handles taps on rows of the date-filtered auto-download list, which react only when the row's
 * entry has an autodownloadModel. In mode 0 the tap goes to the adapter listener's onpostclicked.
 * In mode 1, unless selectionLocked is set, it toggles the row in the adapter's selectionStates,
 * selectedHolders and selectedItems, then calls selectedall. Clearing the last selected item
 * returns the adapter to mode 0.
 */
package app.autodownload.adapter;

import com.app.instastorytale.framework.presentation.Adapters.DateFilterAutoDownloadAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReelsItemClickListener implements View.OnClickListener {
    public final DateFilterAutoDownloadAdapter adapter;
    public final ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        DateFilterAutoDownloadAdapter adapter2 = this.adapter;
        ItemViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        // A holder that is being removed or not yet laid out reports NO_POSITION; returning early
        // keeps -1 from being used as a list index below.
        if (holder2.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Entries without an autodownloadModel ignore taps in every mode.
        if (adapter2.differ.getCurrentList().get(holder2.getBindingAdapterPosition()).autodownloadModel != null) {
            if (adapter2.selectionMode == 0) {
                adapter2.listener.onpostclicked(holder2.getBindingAdapterPosition());
            }
            // selectionLocked freezes the selection while in mode 1: taps then change nothing and
            // selectedall is not called.
            if (adapter2.selectionMode == 1 && !adapter2.selectionLocked) {
                // Null and false both mean unselected, so the first tap on a row selects it.
                if (adapter2.selectionStates.get(holder2.getBindingAdapterPosition()) == null || Intrinsics.areEqual(adapter2.selectionStates.get(holder2.getBindingAdapterPosition()), Boolean.FALSE)) {
                    adapter2.selectionStates.put(holder2.getBindingAdapterPosition(), Boolean.TRUE);
                    adapter2.selectedHolders.put(holder2.getBindingAdapterPosition(), holder2);
                    List<autodownloadmodel> list = adapter2.selectedItems;
                    autodownloadmodel autodownloadModel = adapter2.differ.getCurrentList().get(holder2.getBindingAdapterPosition()).autodownloadModel;
                    Intrinsics.checkNotNull(autodownloadModel);
                    // The contains check stops an equal model that is already listed, for example
                    // from another row, from being added a second time.
                    if (!list.contains(autodownloadModel)) {
                        List<autodownloadmodel> list2 = adapter2.selectedItems;
                        autodownloadmodel autodownloadModel2 = adapter2.differ.getCurrentList().get(holder2.getBindingAdapterPosition()).autodownloadModel;
                        Intrinsics.checkNotNull(autodownloadModel2);
                        list2.add(autodownloadModel2);
                    }
                    holder2.overlay.setVisibility(View.VISIBLE);
                    holder2.displayView.setAlpha(0.5f);
                } else if (Intrinsics.areEqual(adapter2.selectionStates.get(holder2.getBindingAdapterPosition()), Boolean.TRUE)) {
                    adapter2.selectionStates.put(holder2.getBindingAdapterPosition(), Boolean.FALSE);
                    adapter2.selectedHolders.remove(holder2.getBindingAdapterPosition());
                    List<autodownloadmodel> list3 = adapter2.selectedItems;
                    autodownloadmodel autodownloadModel3 = adapter2.differ.getCurrentList().get(holder2.getBindingAdapterPosition()).autodownloadModel;
                    Intrinsics.checkNotNull(autodownloadModel3);
                    // remove drops the first element equal to this row's model.
                    list3.remove(autodownloadModel3);
                    holder2.overlay.setVisibility(View.GONE);
                    // Deselected rows go back to 0.95 alpha rather than full opacity.
                    holder2.displayView.setAlpha(0.95f);
                }
                // Emptying the selection ends selection mode. For example, with two rows selected,
                // un-tapping both sets selectionMode to 0 on the second un-tap.
                if (adapter2.selectedItems.size() == 0) {
                    adapter2.selectionMode = 0;
                }
                // selectedall runs after every toggle, including the one that leaves selection
                // mode.
                adapter2.listener.selectedall();
            }
        }
    }

    public ReelsItemClickListener(DateFilterAutoDownloadAdapter reelsBaseAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = reelsBaseAdapter;
        this.holder = itemViewHolder;
    }
}
