/*
 * Passes a tap on a highlight reel row to the holder's ItemActionListener, along with the holder's
 * binding position and the reel captured at construction. When no listener is set, the tap is
 * ignored.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.HighlightedReels.HighlightReel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final HighlightReelAdapter.ItemAdapterHolder adapter;
    public final HighlightReel item;

    @Override
    public final void onClick(View view) {
        HighlightReelAdapter.ItemAdapterHolder itemAdapterHolder = this.adapter;
        HighlightReel highlightReel = this.item;
        Intrinsics.checkNotNullParameter(itemAdapterHolder, "this$0");
        Intrinsics.checkNotNullParameter(highlightReel, "$item");
        HighlightReelAdapter.ItemActionListener listener = itemAdapterHolder.listener;
        if (listener != null) {
            // The position is read when the tap happens. For a row that is not bound, RecyclerView
            // reports NO_POSITION (-1), and that value is passed on as is.
            listener.onItemClicked(itemAdapterHolder.getBindingAdapterPosition(), highlightReel);
        }
    }

    public ItemClickListener(HighlightReelAdapter.ItemAdapterHolder itemAdapterHolder, HighlightReel highlightReel) {
        this.adapter = itemAdapterHolder;
        this.item = highlightReel;
    }
}
