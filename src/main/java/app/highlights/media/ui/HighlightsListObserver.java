/*
 * Waits for the view model's highlight media list to become non-empty, then sets up the player's
 * media once.
 */
package app.highlights.media.ui;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer;

import java.util.List;

public final class HighlightsListObserver implements Observer {
    public final HighlightMediaPlayer player;

    public HighlightsListObserver(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onChanged(Object o) {
        HighlightMediaPlayer player = this.player;
        List highlights = (List) o;
        if (!highlights.isEmpty()) {
            // Removing every observer tied to the view lifecycle stops later list changes from
            // setting up media again, while empty lists leave the observer registered until a
            // non-empty one arrives.
            player.getViewModel().getHighlightMediaList().removeObservers(player.getViewLifecycleOwner());
            player.setUpMedia(null, false);
        }
    }
}
