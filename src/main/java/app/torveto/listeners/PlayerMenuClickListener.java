/*
 * Click handler that updates the player's popup menu by item position before showing it: the title
 * of item 0, the checked state of item 3, the visibility and title of item 4, and the visibility
 * of item 5.
 */
package app.torveto.listeners;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

import app.common.core.media.player.PlayerCache;
import kotlin.Unit;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onClick(View view) {
        SingleUserStoryPlayer this_ = player;
        // The title names what a tap would do: play while paused, pause while playing.
        if (this_.isPaused) {
            this_.getPopupMenu().getMenu().getItem(0).setTitle(this_.getString(R.string.play));
        } else {
            this_.getPopupMenu().getMenu().getItem(0).setTitle(this_.getString(R.string.pause));
        }
        this_.getPopupMenu().getMenu().getItem(3).setChecked(this_.getViewModel().optionEnabled);
        ExoPlayer cachedPlayer = PlayerCache.getPlayer();
        // Used only as a marker that the cached-player branch ran.
        Unit unit = null;
        if (cachedPlayer != null) {
            this_.getPopupMenu().getMenu().getItem(4).setVisible(true);
            // Only a volume of exactly zero counts as muted; any other level offers mute.
            if (cachedPlayer.getVolume() == 0) {
                this_.getPopupMenu().getMenu().getItem(4).setTitle(this_.getString(R.string.unmute));
            } else {
                this_.getPopupMenu().getMenu().getItem(4).setTitle(this_.getString(R.string.mute));
            }
            unit = Unit.INSTANCE;
        }
        // No cached player: the mute option is hidden
        if (unit == null) {
            this_.getPopupMenu().getMenu().getItem(4).setVisible(false);
        }
        // This can only show item 5; when the option is hidden, the item keeps whatever visibility
        // it already had.
        if (!this_.isExtraOptionHidden()) {
            this_.getPopupMenu().getMenu().getItem(5).setVisible(true);
        }
        this_.getPopupMenu().show();
    }

    public PlayerMenuClickListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
