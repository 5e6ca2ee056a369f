/*
 * Click handler for a story row that asks the adapter for its listener and passes it the holder's
 * current binding adapter position through userClicked.
 */
package app.autodownload.adapter;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final StoryViewHolder holder;

    public ItemClickListener2(UserListAdapter adapter, StoryViewHolder storyViewHolder) {
        this.adapter = adapter;
        this.holder = storyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.getListener().userClicked(holder.getBindingAdapterPosition());
    }
}
