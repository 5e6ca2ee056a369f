/*
 * Reacts to a Boolean: on true it refreshes the player, makes the text and skeleton placeholder
 * visible, and sets the tray view model's reload flag back to false; false does nothing.
 */
package app.stories.trayplayer.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.StoryViewerBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

public final class LoadingVisibilityObserver<T> implements Observer {
    public final TrayFashionSingleUserPlayer player;

    public LoadingVisibilityObserver(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onChanged(Object value) {
        // Cast and unboxed, so a null value throws here.
        Boolean reload = (Boolean)value;
        if (reload) {
            TrayFashionSingleUserPlayer.refreshPlayer(this.player);
            StoryViewerBinding binding = this.player.binding;
            TextView txt;
            if (binding != null) {
                txt = binding.txt;
            } else {
                txt = null;
            }

            if (txt != null) {
                // 0 is View.VISIBLE; each view is skipped if the binding or the view is null.
                txt.setVisibility(0);
            }

            binding = this.player.binding;
            ImageView skeleton = null;
            if (binding != null) {
                skeleton = binding.storySceleton;
            }

            if (skeleton != null) {
                skeleton.setVisibility(0);
            }

            // Clearing the flag comes last, after the refresh and placeholders, so a new true is
            // needed to trigger another refresh.
            this.player.getTrayViewModel().reloadFlag.setValue(Boolean.FALSE);
        }

    }
}
