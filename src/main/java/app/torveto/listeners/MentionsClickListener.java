/*
 * Click handler for the mentions control of the single-user story player. It logs an event, puts
 * the post of the reel item at the current position into a Bundle, navigates to the
 * mentioned-users screen and then tells the player it is leaving.
 */
package app.torveto.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.allinone;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

import java.util.List;

import app.stub.ReelItem;

public final class MentionsClickListener implements View.OnClickListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onClick(View view) {
        SingleUserStoryPlayer this_ = player;
        this_.logEvent("UserProfileMentionsClicked");
        Bundle bundle = new Bundle();
        // A null list or a null item leaves the post null, and that null is still put under
        // "allinone".
        List<ReelItem> items = this_.getViewModel().reelItems.getValue();
        allinone all = null;
        if (items != null) {
            // currentPosition must lie within the list, otherwise get throws
            // IndexOutOfBoundsException.
            ReelItem reelItem = items.get(this_.currentPosition);
            if (reelItem != null) {
                all = reelItem.post;
            }
        }
        bundle.putSerializable("allinone", all);
        NavHostFragment.findNavController(this_).navigate(R.id.action_storyPlayer_to_storyMentionedUsers, bundle, null);
        this_.onNavigateAway();
    }

    public MentionsClickListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
