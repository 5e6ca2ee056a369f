/*
 * Handles a long press on a row of DateFilterAutoDownloadAdapter and uses it to start multi-select
 * mode. The press only has an effect when the pressed item carries an autodownloadModel, selection
 * is not locked and selectionMode is 0. In that case it resets the adapter's three selection
 * collections, marks the pressed position as selected and records its model once. It then dims the
 * row and notifies the adapter's listener.
 */
package app.autodownload.adapter;

import com.app.instastorytale.framework.presentation.Adapters.DateFilterAutoDownloadAdapter;
import android.view.View;

import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightLongClickListener implements View.OnLongClickListener {
    public final DateFilterAutoDownloadAdapter controller;
    public final ItemViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        DateFilterAutoDownloadAdapter controller = this.controller;
        ItemViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position comes from getBindingAdapterPosition at the moment of the press, and items
        // whose autodownloadModel is null cannot start a selection.
        if (controller.differ.getCurrentList().get(holder.getBindingAdapterPosition()).autodownloadModel != null) {
            // Setting selectionMode to 1 below means later long presses skip this block until
            // something else resets the mode.
            if (!controller.selectionLocked && controller.selectionMode == 0) {
                // Clearing all three collections first leaves the pressed item as the only
                // selection, dropping anything left from an earlier session.
                controller.selectionStates.clear();
                controller.selectedHolders.clear();
                controller.selectedItems.clear();
                controller.selectionMode = 1;
                controller.selectedHolders.put(holder.getBindingAdapterPosition(), holder);
                controller.selectionStates.put(holder.getBindingAdapterPosition(), Boolean.TRUE);
                List<autodownloadmodel> list = controller.selectedItems;
                autodownloadmodel model = controller.differ.getCurrentList().get(
                                holder.getBindingAdapterPosition())
                        .autodownloadModel;
                Intrinsics.checkNotNull(model);
                // The contains check keeps the same model from being added to selectedItems twice.
                if (!list.contains(model)) {
                    controller.selectedItems.add(controller.differ.getCurrentList().get(holder
                                    .getBindingAdapterPosition())
                            .autodownloadModel);
                }
                // A visible overlay together with 0.5 alpha is how a selected row is drawn.
                holder.overlay.setVisibility(View.VISIBLE);
                holder.displayView.setAlpha(0.5F);

                // The listener is called only after the selection state is filled in, so it sees
                // the new selection.
                controller.listener.multipleclick();
            }
        }
        // Returning true consumes the long press on every path, even when nothing changed, so no
        // ordinary click follows it.
        return true;
    }

    public HighlightLongClickListener(DateFilterAutoDownloadAdapter controller, ItemViewHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

}
