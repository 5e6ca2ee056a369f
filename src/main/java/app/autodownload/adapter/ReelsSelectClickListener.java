/*
 * Tap handler for a reel row that either reports a plain click or toggles the reel in the
 * adapter's multi-select state, keeping hashMap, listholder, listmap and mlist in step for each
 * position. With multipleenabled 0 the tap goes to userClicked; with 1 the reel is toggled, the
 * flag returns to 0 once listmap is empty, and selectAll follows.
 */
package app.autodownload.adapter;

import android.view.View;

import java.util.Objects;

public final class ReelsSelectClickListener implements View.OnClickListener {
    public final ReelsAdapter adapter;
    public final ReelsViewHolder holder;

    public ReelsSelectClickListener(ReelsAdapter adapter, ReelsViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (adapter.multipleenabled == 0) {
            adapter.listener.userClicked(position);
        }
        if (adapter.multipleenabled == 1) {
            // A null flag means this position was never tapped and is treated like an unselected
            // one.
            Boolean state = adapter.hashMap.get(position);
            if (state == null || Objects.equals(state, Boolean.FALSE)) {
                // Not selected yet, so add it to the selection
                adapter.hashMap.put(position, Boolean.TRUE);
                adapter.listholder.put(position, holder);
                adapter.listmap.put(position, adapter.AdapterList.getCurrentList().get(position));
                adapter.mlist.add(adapter.AdapterList.getCurrentList().get(position));
                adapter.setSelectedUi(holder);
            } else if (Objects.equals(state, Boolean.TRUE)) {
                adapter.hashMap.put(position, Boolean.FALSE);
                adapter.listholder.remove(Integer.valueOf(position));
                // mlist loses the reel stored in listmap, so listmap must still hold this position
                // here.
                adapter.mlist.remove(adapter.listmap.get(position));
                adapter.listmap.remove(Integer.valueOf(position));
                adapter.setDeselectedUi(holder);
            }
            // Leave selection mode once nothing is selected
            if (adapter.listmap.size() == 0) {
                adapter.multipleenabled = 0;
            }
            // Runs after every toggle, including the one that leaves selection mode.
            adapter.listener.selectAll();
        }
    }
}
