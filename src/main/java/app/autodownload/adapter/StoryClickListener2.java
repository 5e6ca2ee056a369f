/*
 * Tap handler for a story item that routes the tap by the adapter's selectionMode. Mode 0 reports
 * the position through userClickedOnStory. Mode 1 toggles the item across the four selection
 * collections kept in step per position, returns to mode 0 when the last item is removed and then
 * calls selectAll. Mode 2 only adds items and neither deselects, leaves the mode nor notifies the
 * listener.
 */
package app.autodownload.adapter;

import android.view.View;

import java.util.Objects;

public final class StoryClickListener2 implements View.OnClickListener {
    public final StoryPostAdapter adapter;
    public final StoriesViewHolder holder;

    public StoryClickListener2(StoryPostAdapter storiesAdapter, StoriesViewHolder storiesViewHolder) {
        this.adapter = storiesAdapter;
        this.holder = storiesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (adapter.selectionMode == 0) {
            adapter.listener.userClickedOnStory(position);
        }
        if (adapter.selectionMode == 1) {
            Boolean state = adapter.selectionStates.get(position);
            // A null flag is treated as unselected, so a first tap on a position selects it.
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
                // The removed item comes from the by-position map, so this must run before that
                // entry is deleted on the next line.
                adapter.selectedItems.remove(adapter.selectedItemsByPosition.get(position));
                adapter.selectedItemsByPosition.remove(Integer.valueOf(position));
                adapter.markUnselected(holder, adapter.adapterList.getCurrentList().get(position));
            }
            // Leave selection mode once nothing is selected
            if (adapter.selectedItemsByPosition.size() == 0) {
                adapter.selectionMode = 0;
            }
            // Runs after each toggle, even the one that has just set the mode back to 0.
            adapter.listener.selectAll();
        }
        // In mode 2 a tap only adds items that are not selected yet
        if (adapter.selectionMode == 2 && (Objects.equals(adapter.selectionStates.get(position), Boolean.FALSE) || adapter.selectionStates.get(position) == null)) {
            // The mode 1 branch can only lower the mode to 0, so a single tap never reaches both
            // this branch and the toggle; a tap on an item already selected in mode 2 is ignored.
            adapter.selectionStates.put(position, Boolean.TRUE);
            adapter.selectedHolders.put(position, holder);
            adapter.selectedItemsByPosition.put(position, adapter.adapterList.getCurrentList().get(position));
            adapter.selectedItems.add(adapter.adapterList.getCurrentList().get(position));
            adapter.markSelected(holder);
        }
    }
}
