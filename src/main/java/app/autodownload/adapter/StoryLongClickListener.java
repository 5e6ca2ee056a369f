/*
 * Long-press handler for a story item that starts selection mode. Only in selectionMode 0 does it
 * clear the adapter's four selection collections, switch to mode 1, record this item as the first
 * selection, mark its holder and notify selectAll.
 */
package app.autodownload.adapter;

import android.view.View;

public final class StoryLongClickListener implements View.OnLongClickListener {
    public final StoryPostAdapter adapter;
    public final StoriesViewHolder holder;

    public StoryLongClickListener(StoryPostAdapter storiesAdapter, StoriesViewHolder storiesViewHolder) {
        this.adapter = storiesAdapter;
        this.holder = storiesViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (adapter.selectionMode == 0) {
            // Start a fresh selection with this item
            adapter.selectionStates.clear();
            adapter.selectedItemsByPosition.clear();
            adapter.selectedHolders.clear();
            adapter.selectedItems.clear();
            adapter.selectionMode = 1;
            adapter.selectedHolders.put(position, holder);
            adapter.selectionStates.put(position, Boolean.TRUE);
            adapter.selectedItemsByPosition.put(position, adapter.adapterList.getCurrentList().get(position));
            adapter.selectedItems.add(adapter.adapterList.getCurrentList().get(position));
            adapter.markSelected(holder);
            adapter.listener.selectAll();
        }
        // Returning true consumes the long press, so no click is also delivered to this view; in
        // any mode other than 0 the press is swallowed without changes.
        return true;
    }
}
