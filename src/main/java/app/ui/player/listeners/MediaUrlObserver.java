/*
 * Applies each media URL value to the player. Any real URL runs handleSuccess followed by
 * prepareexoplayer, and a null value runs handleError instead.
 */
package app.ui.player.listeners;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;

public final class MediaUrlObserver implements Observer {
    public final GeneralMediaPlayer player;

    @Override
    public final void onChanged(final Object value) {
        final GeneralMediaPlayer player = this.player;
        final String s = (String) value;
        // "dummyUrl" is a placeholder and is ignored
        if (s != null && s.equals("dummyUrl")) {
            return;
        }
        if (s != null) {
            // handleSuccess is called before prepareexoplayer, and an empty string is treated as a
            // URL rather than an error.
            GeneralMediaPlayer.handleSuccess(player);
            player.prepareexoplayer(s);
        } else {
            GeneralMediaPlayer.handleError(player);
        }
    }

    public MediaUrlObserver(final GeneralMediaPlayer player) {
        this.player = player;
    }
}
