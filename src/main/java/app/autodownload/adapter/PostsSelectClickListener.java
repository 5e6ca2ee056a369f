/*
 * Tap handler for a post preview that either reports a plain click or toggles the item in the
 * adapter's multi-select state. Four adapter collections are kept in step per position: a state
 * flag, the holder, the item by position and a flat item collection. With selectionMode 0 the tap
 * goes to userClicked; with 1 the item is toggled, the mode falls back to 0 once the last item is
 * removed, and selectAll follows.
 */
package app.autodownload.adapter;

import android.view.View;

import java.util.Objects;

public final class PostsSelectClickListener implements View.OnClickListener {
    public final PostsAdapter adapter;
    public final PostPreviewItem holder;

    public PostsSelectClickListener(PostsAdapter postsAdapter, PostPreviewItem postPreviewItem) {
        this.adapter = postsAdapter;
        this.holder = postPreviewItem;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (adapter.selectionMode == 0) {
            adapter.listener.userClicked(position);
        }
        if (adapter.selectionMode == 1) {
            Boolean state = adapter.selectionStates.get(position);
            // A missing entry counts as unselected, so a position never tapped before is selected
            // on its first tap.
            if (state == null || Objects.equals(state, Boolean.FALSE)) {
                // Not selected yet, so add it to the selection
                adapter.selectionStates.put(position, Boolean.TRUE);
                adapter.selectedHolders.put(position, holder);
                adapter.selectedItemsByPosition.put(position, adapter.adapterList.getCurrentList().get(position));
                adapter.selectedItems.add(adapter.adapterList.getCurrentList().get(position));
                adapter.markSelected(holder);
            } else if (Objects.equals(state, Boolean.TRUE)) {
                adapter.selectionStates.put(position, Boolean.FALSE);
                adapter.selectedHolders.remove(Integer.valueOf(position));
                // The item to drop is read from the by-position map, which is why this runs before
                // that entry is removed on the next line.
                adapter.selectedItems.remove(adapter.selectedItemsByPosition.get(position));
                adapter.selectedItemsByPosition.remove(Integer.valueOf(position));
                adapter.markUnselected(holder, adapter.adapterList.getCurrentList().get(position));
            }
            // Leave selection mode once nothing is selected
            if (adapter.selectedItemsByPosition.size() == 0) {
                adapter.selectionMode = 0;
            }
            // Called after every toggle, including the one that ends selection mode, so the
            // listener can refresh its selection display.
            adapter.listener.selectAll();
        }
    }
}
