package app.ui.player.listeners;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.glide.ImageLoader;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer$onViewCreated$initMediaDataLoading$1$4$1$1;

import common.ui.helpers.ImageLoading;

/**
 * Loads each non-null thumbnail URL into the player's image view.
 */
public final class ThumbnailObserver implements Observer {
    public final GeneralMediaPlayer player;

    @Override
    public final void onChanged(final Object value) {
        final GeneralMediaPlayer player = this.player;
        final String s = (String) value;
        // A null URL or a missing image view skips loading, and the image already shown is left as
        // it is.
        if (s != null) {
            final ImageView imview = player.imview;
            if (imview != null) {
                final ImageLoader glideManager = player.glideManager;
                // 48 is the mask of the arguments left at their defaults
                ImageLoading.loadImage(glideManager, imview, s, new GeneralMediaPlayer$onViewCreated$initMediaDataLoading$1$4$1$1(player, null), null, false, null, 48, null);
            }
        }
    }

    public ThumbnailObserver(final GeneralMediaPlayer player) {
        this.player = player;
    }
}
