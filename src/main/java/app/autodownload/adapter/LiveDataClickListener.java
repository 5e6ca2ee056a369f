/*
 * Click handler for a story tray row that passes the holder's current binding adapter position and
 * the item captured at construction to the holder's interaction, and does nothing when that
 * interaction is null.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.RoomComponents.livedatafortray;

public final class LiveDataClickListener implements View.OnClickListener {
    public final StoryTrayAdapter.StoryTrayViewHolder owner;
    public final livedatafortray item;

    public LiveDataClickListener(StoryTrayAdapter.StoryTrayViewHolder owner, livedatafortray item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StoryTrayAdapter.Interaction interaction = owner.interaction;
        if (interaction != null) {
            interaction.onItemSelected(owner.getBindingAdapterPosition(), item);
        }
    }
}
