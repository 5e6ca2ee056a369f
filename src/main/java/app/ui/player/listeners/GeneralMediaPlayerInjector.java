/*
 * The injection entry point: the player base fragment casts its generated component to this
 * interface and passes itself as a GeneralMediaPlayer.
 */
package app.ui.player.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;

public interface GeneralMediaPlayerInjector {
    void inject(final GeneralMediaPlayer fragment);
}
