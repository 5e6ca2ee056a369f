/*
 * Reapplies system bar settings on the host activity's window when the player's popup menu is
 * dismissed.
 */
package app.highlights.media.ui;

import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import androidx.core.view.WindowInsetsControllerCompat;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer;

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
            // Each call builds a fresh controller over the same window and decor view. The catch
            // swallows failures such as the IllegalStateException that requireActivity throws when
            // the fragment is no longer attached.
            new WindowInsetsControllerCompat(fragment.requireActivity().getWindow(), fragment.requireActivity().getWindow().getDecorView()).setSystemBarsBehavior(2);
            new WindowInsetsControllerCompat(fragment.requireActivity().getWindow(), fragment.requireActivity().getWindow().getDecorView()).hide(1);
        } catch (Exception e) {}
    }

}
