/*
 * Updates the player's popup menu to match the current playback state and then shows it. Menu
 * entries are addressed by position: item 0 holds the play or pause label, item 3 shows the repeat
 * state, and item 4 is the mute entry. Reordering the menu would therefore mislabel entries.
 */
package app.highlights.media.ui;

import android.view.MenuItem;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer;

import app.common.core.media.player.PlayerCache;

public final class PlayerMenuClickListener implements View.OnClickListener {

    public final HighlightMediaPlayer player;

    public PlayerMenuClickListener(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View it) {
        HighlightMediaPlayer player = this.player;
        MenuItem item;
        int titleRes;
        // While paused, the first item offers play; otherwise it offers pause.
        if (player.isPaused) {
            item = player.getPopupMenu().getMenu().getItem(0);
            titleRes = R.string.play;
        } else {
            item = player.getPopupMenu().getMenu().getItem(0);
            titleRes = R.string.pause;
        }
        item.setTitle(player.getString(titleRes));
        // The check mark mirrors the view model's repeat flag each time the menu opens.
        player.getPopupMenu().getMenu().getItem(3).setChecked(player.getViewModel().getRepeatOn());
        ExoPlayer currentPlayer = PlayerCache.getCurrentPlayer();
        // The mute entry is only offered while a player exists
        if (currentPlayer != null) {
            player.getPopupMenu().getMenu().getItem(4).setVisible(true);
            MenuItem muteItem;
            int muteTitleRes;
            // Only a volume of exactly 0 shows unmute; any other value, such as 0.5, shows mute.
            if (currentPlayer.getVolume() == 0) {
                muteItem = player.getPopupMenu().getMenu().getItem(4);
                muteTitleRes = R.string.unmute;
            } else {
                muteItem = player.getPopupMenu().getMenu().getItem(4);
                muteTitleRes = R.string.mute;
            }
            muteItem.setTitle(player.getString(muteTitleRes));
        } else {
            player.getPopupMenu().getMenu().getItem(4).setVisible(false);
        }
        player.getPopupMenu().show();
    }
}
