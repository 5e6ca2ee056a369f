/*
 * Adjusts the player's popup menu items to the current state before showing it: the play or pause
 * title, the autoplay check, mute or unmute when a player is cached, and the visibility of
 * restricted items. Items are reached by fixed position, so reordering the menu resource changes
 * which item each line affects.
 */
package app.stories.trayplayer.listeners;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

import app.common.core.media.player.PlayerCache;

public final class MenuSetupClickListener implements android.view.View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public MenuSetupClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        TrayFashionSingleUserPlayer player = this.player;
        // When menuRestricted is set, item 1 is hidden and item 5 is shown.
        if (player.menuRestricted) {
            player.getPopupMenu().getMenu().getItem(1).setVisible(false);
        }

        if (player.menuRestricted) {
            player.getPopupMenu().getMenu().getItem(5).setVisible(true);
        }

        // Item 0 offers the opposite of the current state: Play while paused, Pause while playing.
        if (player.isPaused) {
            player.getPopupMenu().getMenu().getItem(0).setTitle(player.getString(R.string.play));
        } else {
            player.getPopupMenu().getMenu().getItem(0).setTitle(player.getString(R.string.pause));
        }

        player.getPopupMenu().getMenu().getItem(3).setChecked(player.getTrayViewModel().autoPlay);
        // Item 4 appears only when PlayerCache has a current player; a volume of exactly 0 counts
        // as muted, so the title then offers Unmute.
        ExoPlayer mensplayer = PlayerCache.getCurrentPlayer();
        if (mensplayer != null) {
            player.getPopupMenu().getMenu().getItem(4).setVisible(true);
            if (mensplayer.getVolume() == 0) {
                player.getPopupMenu().getMenu().getItem(4).setTitle(player.getString(R.string.unmute));
            } else {
                player.getPopupMenu().getMenu().getItem(4).setTitle(player.getString(R.string.mute));
            }
        } else {
            player.getPopupMenu().getMenu().getItem(4).setVisible(false);
        }

        // Item 5 is also shown when options are not limited; no line here hides it, so otherwise
        // it keeps its earlier visibility.
        if (!player.getStoryViewModel().optionsLimited) {
            player.getPopupMenu().getMenu().getItem(5).setVisible(true);
        }

        player.getPopupMenu().show();
    }
}
