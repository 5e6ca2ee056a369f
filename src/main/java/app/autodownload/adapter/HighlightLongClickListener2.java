/*
 * Starts multi-select on the highlight list when a row is long-pressed while selectionCount is 0.
 * It wipes the adapter's shared selection maps and list, sets selectionCount to 1, records the
 * pressed row as the first selected item, styles it as checked, then calls selectAll on the
 * interaction callback. Later taps are handled by the click listener, which reads and updates the
 * same state.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightLongClickListener2 implements View.OnLongClickListener {
    public final HighlightAdapter adapter;
    public final HighlightAdapter.HighlightViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        HighlightAdapter highlightAdapter = this.adapter;
        HighlightAdapter.HighlightViewHolder highlightViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(highlightAdapter, "this$0");
        Intrinsics.checkNotNullParameter(highlightViewHolder, "$holder");
        // Long presses during selection mode change nothing here but are still consumed.
        if (highlightAdapter.selectionCount == 0) {
            // Clearing first means leftovers from an earlier selection, such as a holder still
            // keyed at an old position, cannot carry into the new one.
            highlightAdapter.checkedState.clear();
            highlightAdapter.selectedItems.clear();
            highlightAdapter.createdHolders.clear();
            highlightAdapter.items.clear();
            highlightAdapter.selectionCount = 1;
            highlightAdapter.createdHolders.put(highlightViewHolder.getBindingAdapterPosition(), highlightViewHolder);
            highlightAdapter.checkedState.put(highlightViewHolder.getBindingAdapterPosition(), Boolean.TRUE);
            highlightAdapter.selectedItems.put(highlightViewHolder.getBindingAdapterPosition(), highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition()));
            List<highlightdiff> list = highlightAdapter.items;
            highlightdiff highlightdiff = highlightAdapter.differ.getCurrentList().get(highlightViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(highlightdiff, "differ.currentList[holder.bindingAdapterPosition]");
            list.add(highlightdiff);
            highlightViewHolder.checkBox.setVisibility(0);
            highlightViewHolder.displayView.setAlpha(0.5f);
            highlightViewHolder.videoStatus.setVisibility(8);
            HighlightAdapter.Interaction interaction = highlightAdapter.interaction;
            if (interaction != null) {
                interaction.selectAll();
            }
        }
        // Returning true consumes the long press, so the row's click listener is not also run for
        // the same touch.
        return true;
    }

    public HighlightLongClickListener2(HighlightAdapter highlightAdapter, HighlightAdapter.HighlightViewHolder highlightViewHolder) {
        this.adapter = highlightAdapter;
        this.holder = highlightViewHolder;
    }
}
