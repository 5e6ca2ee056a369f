/*
 * Click handler that asks the player to reload its stories.
 */
package app.stories.trayplayer.listeners;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

public final class ReloadClickListener implements android.view.View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public ReloadClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // Holds no state of its own; each click calls reloadStories with null and false.
        this.player.reloadStories(null, false);
    }
}
