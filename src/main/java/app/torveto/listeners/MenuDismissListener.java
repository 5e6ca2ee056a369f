/*
 * Dismissal handler for the story player's popup menu that reapplies system bar settings on the
 * host activity's window.
 */
package app.torveto.listeners;

import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

import androidx.core.view.WindowInsetsControllerCompat;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onDismiss(PopupMenu it) {
        SingleUserStoryPlayer this_ = player;
        Fragment fragment = this_;
        // Re-applies the window's system bar settings once the menu closes
        try {
            // requireActivity throws IllegalStateException when the fragment is not attached; the
            // empty catch swallows it, so a late dismiss does nothing instead of crashing.
            Window window = fragment.requireActivity().getWindow();
            View requireView = fragment.requireActivity().getWindow().getDecorView();
            // Each call builds its own controller from the current window and decor view, and the
            // behavior is set before the bars are hidden.
            new WindowInsetsControllerCompat(window, requireView).setSystemBarsBehavior(2);
            Window window2 = fragment.requireActivity().getWindow();
            View requireView2 = fragment.requireActivity().getWindow().getDecorView();
            new WindowInsetsControllerCompat(window2, requireView2).hide(1);
        } catch (Exception e) {
        }
    }

    public MenuDismissListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
