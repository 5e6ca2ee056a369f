/*
 * Turns on multi-select in ReelsAdapter when a reel is long-pressed while multipleenabled is 0. It
 * clears hashMap, listmap, listholder and mlist, then sets multipleenabled to 1. It records the
 * pressed row in all four, keyed by its binding position, applies setSelectedUi, and notifies the
 * listener through selectAll. The adapter's resetreelsmultipleselection clears this same state.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReelsLongClickListener implements View.OnLongClickListener {
    public final ReelsAdapter adapter;
    public final ReelsViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        ReelsAdapter igreelsAdapter = this.adapter;
        ReelsViewHolder reelsViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(igreelsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(reelsViewHolder, "$holder");
        // In selection mode the long press is still consumed but changes nothing.
        if (igreelsAdapter.multipleenabled == 0) {
            igreelsAdapter.hashMap.clear();
            igreelsAdapter.listmap.clear();
            igreelsAdapter.listholder.clear();
            igreelsAdapter.mlist.clear();
            igreelsAdapter.multipleenabled = 1;
            // resetreelsmultipleselection walks listholder to restore the deselected look, so the
            // pressed holder has to be recorded here.
            igreelsAdapter.listholder.put(reelsViewHolder.getBindingAdapterPosition(), reelsViewHolder);
            igreelsAdapter.hashMap.put(reelsViewHolder.getBindingAdapterPosition(), Boolean.TRUE);
            igreelsAdapter.listmap.put(reelsViewHolder.getBindingAdapterPosition(), igreelsAdapter.AdapterList.getCurrentList().get(reelsViewHolder.getBindingAdapterPosition()));
            List<reelsadaptermodel> list = igreelsAdapter.mlist;
            reelsadaptermodel igreelsadaptermodel = igreelsAdapter.AdapterList.getCurrentList().get(reelsViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(igreelsadaptermodel, "AdapterList.currentList[…r.bindingAdapterPosition]");
            list.add(igreelsadaptermodel);
            igreelsAdapter.setSelectedUi(reelsViewHolder);
            igreelsAdapter.listener.selectAll();
        }
        // Returning true consumes the long press, so the row's click listener does not also run.
        return true;
    }

    public ReelsLongClickListener(ReelsAdapter igreelsAdapter, ReelsViewHolder reelsViewHolder) {
        this.adapter = igreelsAdapter;
        this.holder = reelsViewHolder;
    }
}
