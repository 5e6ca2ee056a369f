package app.torveto.listeners;

import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

import g.i.k.o0;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onDismiss(PopupMenu it) {
        SingleUserStoryPlayer this_ = player;
        Fragment fragment = this_;
        // Re-applies the window's system bar settings once the menu closes
        try {
            // Any exception from this block is swallowed, so a failure leaves the bars as they
            // were and never escapes onDismiss.
            Window window = fragment.K0().getWindow();
            View requireView = fragment.K0().getWindow().getDecorView();
            // Each step builds its own o0 over the same window and decor view. d(2) runs before
            // a(1).
            new o0(window, requireView).a.d(2);
            Window window2 = fragment.K0().getWindow();
            View requireView2 = fragment.K0().getWindow().getDecorView();
            new o0(window2, requireView2).a.a(1);
        } catch (Exception e) {
        }
    }

    public MenuDismissListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
