package app.highlights.media.ui;

import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import g.i.k.o0;

/**
 * Runs each time the player's popup menu closes.
 */
public final class PopupDismissListener implements PopupMenu.OnDismissListener {

    public final HighlightMediaPlayer player;

    public PopupDismissListener(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(PopupMenu it) {
        Fragment fragment = this.player;
        // Re-apply the window's system bar settings once the menu is gone
        try {
            new o0(fragment.K0().getWindow(), fragment.K0().getWindow().getDecorView()).a.d(2);
            new o0(fragment.K0().getWindow(), fragment.K0().getWindow().getDecorView()).a.a(1);
        } catch (Exception e) {}
    }

}
