package app.highlights.media.ui;

import g.r.y;

import java.util.List;

/**
 * Reacts only to non-empty lists. An empty list leaves the current media as it is.
 */
public final class HighlightsListObserver implements y {
    public final HighlightMediaPlayer player;

    public HighlightsListObserver(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void a(Object o) {
        HighlightMediaPlayer player = this.player;
        List highlights = (List) o;
        if (!highlights.isEmpty()) {
            player.getViewModel().highlights.k(player.V());
            player.setUpMedia(null, false);
        }
    }
}
