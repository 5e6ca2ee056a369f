/*
 * Handles a tap on a highlight row. Outside selection mode it reports the item to the adapter's
 * interaction callback; in selection mode it toggles that row's selection. The selection state
 * lives in the adapter and is shared with the long-press listener that starts it. selectionCount
 * works as the mode flag, checkedState marks positions, createdHolders and selectedItems are keyed
 * by binding position, and items keeps the selected objects in the order they were tapped. Each
 * toggle ends by calling selectAll on the callback, and emptying the selection drops back to plain
 * taps.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class HighlightClickListener implements View.OnClickListener {
    public final HighlightAdapter adapter;
    public final HighlightAdapter.HighlightViewHolder holder;

    @Override
    public final void onClick(View view) {
        HighlightAdapter highlightAdapter = this.adapter;
        HighlightAdapter.HighlightViewHolder highlightViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(highlightAdapter, "this$0");
        Intrinsics.checkNotNullParameter(highlightViewHolder, "$holder");
        // Mode 0 is normal browsing: the item at the holder's current binding position in the
        // differ's list is handed to the callback.
        if (highlightAdapter.selectionCount == 0) {
            HighlightAdapter.Interaction interaction = highlightAdapter.interaction;
            if (interaction != null) {
                interaction.onItemSelected(highlightViewHolder.getBindingAdapterPosition(), highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition()));
            }
        }
        if (highlightAdapter.selectionCount == 1) {
            // A missing entry counts the same as false, so a position that was never touched is
            // treated as unselected and becomes selected.
            if (highlightAdapter.checkedState.get(highlightViewHolder.getBindingAdapterPosition()) == null || Intrinsics.areEqual(highlightAdapter.checkedState.get(highlightViewHolder.getBindingAdapterPosition()), Boolean.FALSE)) {
                highlightAdapter.checkedState.put(highlightViewHolder.getBindingAdapterPosition(), Boolean.TRUE);
                highlightAdapter.createdHolders.put(highlightViewHolder.getBindingAdapterPosition(), highlightViewHolder);
                // The item is stored per position so that deselecting later removes this stored
                // object from items, rather than looking it up again in the current list.
                highlightAdapter.selectedItems.put(highlightViewHolder.getBindingAdapterPosition(), highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition()));
                List<highlightdiff> list = highlightAdapter.items;
                highlightdiff highlightdiff = highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(highlightdiff, "differ.currentList[holder.bindingAdapterPosition]");
                list.add(highlightdiff);
                View view2 = highlightViewHolder.checkBox;
                // Selected look: the checkbox is visible, the thumbnail is dimmed to half, and the
                // video badge is gone.
                view2.setVisibility(0);
                View view3 = highlightViewHolder.displayView;
                view3.setAlpha(0.5f);
                highlightViewHolder.videoStatus.setVisibility(8);
            } else if (Intrinsics.areEqual(highlightAdapter.checkedState.get(highlightViewHolder.getBindingAdapterPosition()), Boolean.TRUE)) {
                highlightAdapter.checkedState.put(highlightViewHolder.getBindingAdapterPosition(), Boolean.FALSE);
                highlightAdapter.createdHolders.remove(highlightViewHolder.getBindingAdapterPosition());
                List<highlightdiff> list2 = highlightAdapter.items;
                TypeIntrinsics.asMutableList(list2).remove(highlightAdapter.selectedItems.get(highlightViewHolder.getBindingAdapterPosition()));
                highlightAdapter.selectedItems.remove(highlightViewHolder.getBindingAdapterPosition());
                View view4 = highlightViewHolder.checkBox;
                view4.setVisibility(8);
                View view5 = highlightViewHolder.displayView;
                // Deselected rows return to 0.85 alpha, not full opacity, and the video badge
                // reappears only when the item's isVideo is set.
                view5.setAlpha(0.85f);
                if (highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition()).isVideo) {
                    highlightViewHolder.videoStatus.setVisibility(0);
                }
            }
            // Removing the last selection sets selectionCount back to 0, so the next tap takes the
            // browsing path and the next long press starts a fresh selection.
            if (highlightAdapter.selectedItems.size() == 0) {
                highlightAdapter.selectionCount = 0;
            }
            // The callback is notified after every toggle, including the one that ends selection
            // mode.
            HighlightAdapter.Interaction interaction2 = highlightAdapter.interaction;
            if (interaction2 != null) {
                interaction2.selectAll();
            }
        }
    }

    public HighlightClickListener(HighlightAdapter highlightAdapter, HighlightAdapter.HighlightViewHolder highlightViewHolder) {
        this.adapter = highlightAdapter;
        this.holder = highlightViewHolder;
    }
}
