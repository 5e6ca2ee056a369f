/*
 * Reacts to a list passed to a: when the list is non-empty, it hands player.V() to the view
 * model's highlights through k and then sets up media, while an empty list is ignored.
 */
package app.highlights.media.ui;

import g.r.y;

import java.util.List;

public final class HighlightsDataObserver implements y {

    public final HighlightMediaPlayer player;

    public HighlightsDataObserver(final HighlightMediaPlayer player) {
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
