/*
 * Forwards a tap on a highlight row to the holder's interaction callback. It passes the holder's
 * binding position, read at tap time, together with the item captured when the listener was built.
 * Nothing is sent when the holder has no callback.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightItemClickListener implements View.OnClickListener {
    public final HighlightAdapter.HighlightViewHolder holder;
    public final highlightdiff item;

    @Override
    public final void onClick(View view) {
        HighlightAdapter.HighlightViewHolder highlightViewHolder = this.holder;
        highlightdiff highlightdiff = this.item;
        Intrinsics.checkNotNullParameter(highlightViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(highlightdiff, "$item");
        // The callback is taken from the holder itself, so this listener needs no adapter
        // reference.
        HighlightAdapter.Interaction interaction = highlightViewHolder.interaction;
        if (interaction != null) {
            interaction.onItemSelected(highlightViewHolder.getBindingAdapterPosition(), highlightdiff);
        }
    }

    public HighlightItemClickListener(HighlightAdapter.HighlightViewHolder highlightViewHolder, highlightdiff highlightdiff) {
        this.holder = highlightViewHolder;
        this.item = highlightdiff;
    }
}
