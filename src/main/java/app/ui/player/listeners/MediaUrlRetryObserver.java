/*
 * Handles URL values for the player. A non-null URL reports success through handleSuccess and is
 * passed to prepareexoplayer, whereas null reports failure through handleError.
 */
package app.ui.player.listeners;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;

public final class MediaUrlRetryObserver implements Observer {
    public final GeneralMediaPlayer player;

    @Override
    public final void onChanged(final Object value) {
        final GeneralMediaPlayer player = this.player;
        final String s = (String) value;
        // "dummyUrl" is a placeholder and is ignored
        if (s != null && s.equals("dummyUrl")) {
            return;
        }
        // Only a missing value counts as failure; an empty string is passed to prepareexoplayer
        // like any other URL.
        if (s != null) {
            GeneralMediaPlayer.handleSuccess(player);
            player.prepareexoplayer(s);
        } else {
            GeneralMediaPlayer.handleError(player);
        }
    }

    public MediaUrlRetryObserver(final GeneralMediaPlayer player) {
        this.player = player;
    }
}
