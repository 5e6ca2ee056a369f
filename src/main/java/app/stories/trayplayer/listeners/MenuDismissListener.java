/*
 * Hides the system bars on the host activity's window again when the player's popup menu closes.
 */
package app.stories.trayplayer.listeners;

import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

import androidx.core.view.WindowInsetsControllerCompat;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    public final TrayFashionSingleUserPlayer player;

    public MenuDismissListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        Fragment fragment = this.player;

        try {
            (new WindowInsetsControllerCompat(fragment.requireActivity().getWindow(), fragment.requireActivity().getWindow().getDecorView())).setSystemBarsBehavior(2);
            (new WindowInsetsControllerCompat(fragment.requireActivity().getWindow(), fragment.requireActivity().getWindow().getDecorView())).hide(1);
        } catch (Exception ignored) {
        }

    }
}
