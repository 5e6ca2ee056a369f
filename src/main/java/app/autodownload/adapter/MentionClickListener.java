/*
 * Click handler for a mention row that forwards the holder's current binding adapter position with
 * the mention captured when the listener was built, and skips the call when the holder has no
 * interaction.
 */
package app.autodownload.adapter;

import android.view.View;

import com.app.instastorytale.business.domain.Models.PostsModel.reelmentions;

public final class MentionClickListener implements View.OnClickListener {
    public final MentionsAdapter.MentionsViewHolder owner;
    public final reelmentions mention;

    public MentionClickListener(MentionsAdapter.MentionsViewHolder owner, reelmentions item) {
        this.owner = owner;
        this.mention = item;
    }

    @Override
    public final void onClick(View view) {
        MentionsAdapter.Interaction interaction = owner.interaction;
        if (interaction != null) {
            interaction.onItemSelected(owner.getBindingAdapterPosition(), mention);
        }
    }
}
