package app.autodownload.adapter;

import android.view.View;

import java.util.Objects;

/**
 * Handles taps on reels. In selectionMode 0 the tap goes to the listener as a plain click. In mode
 * 1 it toggles that row in all four selection collections together.
 */
public final class ReelsSelectClickListener implements View.OnClickListener {
    public final ReelsAdapter adapter;
    public final ReelsViewHolder holder;

    public ReelsSelectClickListener(ReelsAdapter adapter, ReelsViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read when the tap happens, not at bind time, so it follows rows that
        // moved since binding.
        int position = holder.getBindingAdapterPosition();
        if (adapter.selectionMode == 0) {
            adapter.listener.userClicked(position);
        }
        if (adapter.selectionMode == 1) {
            Boolean state = adapter.selectionStates.get(position);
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
                adapter.selectedItems.remove(adapter.selectedItemsByPosition.get(position));
                adapter.selectedItemsByPosition.remove(Integer.valueOf(position));
                adapter.markUnselected(holder);
            }
            // Leave selection mode once nothing is selected
            if (adapter.selectedItemsByPosition.size() == 0) {
                adapter.selectionMode = 0;
            }
            // This is called after every toggle, including the one that sets the mode back to 0.
            adapter.listener.selectAll();
        }
    }
}
