/*
 * Logs a mentions click, finds the story now playing in the tray state, navigates to the
 * mentioned-users screen with that story's data, and then stops playback.
 */
package app.stories.trayplayer.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

import java.util.List;

import app.stub.ReelItem;

import app.ui.stories.tray.state.StoryTrayUiState;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.state.TrayFashionHostViewState;

public final class MentionedUsersClickListener implements View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public MentionedUsersClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        TrayFashionSingleUserPlayer player = this.player;
        player.trackEvent("UserProfileMentionsClicked");
        Bundle bundle = new Bundle();
        TrayFashionHostViewState state = (TrayFashionHostViewState) player.getTrayViewModel().trayState.getValue();
        // The tray state is indexed first by currentUserIndex and then by storyIndex; a null state
        // or an index out of range throws before navigation.
        List stories = (List) state.storiesByUser.get(player.currentUserIndex);
        // Only the story's allinone object is passed, as a Serializable under the key allinone.
        bundle.putSerializable("allinone", ((ReelItem) stories.get(player.storyIndex)).allinone);
        NavHostFragment.findNavController(player).navigate(R.id.action_storyTrayHost_to_storyMentionedUsers, bundle, null);
        // Runs after navigate, so the story does not keep playing behind the mentions screen.
        player.stopPlayback();
    }
}
