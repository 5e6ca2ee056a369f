/*
 * Handles a retry tap. It shows the progress bar, hides the image and title views, and asks the
 * view model to load the current media item again by its mediaId. Each view is reached through
 * player.binding, which may be null, so each visibility step is skipped when there is no binding.
 * The args must hold a mediadata value, since its mediaId is read without a null check.
 */
package app.ui.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.VideoPlayerBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;

public final class PlayerRetryClickListener implements View.OnClickListener {
    public final GeneralMediaPlayer player;

    @Override
    public final void onClick(final View view) {
        final GeneralMediaPlayer player = this.player;
        final int classInitMarker = GeneralMediaPlayer.classInitMarker;
        final VideoPlayerBinding binding = player.binding;
        TextView titleText = null;
        ProgressBar progressBar;
        if (binding != null) {
            progressBar = binding.progressBar;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            // 0 is View.VISIBLE; the 8 used in the next steps is View.GONE, so the hidden views
            // also give up their layout space.
            progressBar.setVisibility(0);
        }
        final VideoPlayerBinding binding2 = player.binding;
        ImageView imageView;
        if (binding2 != null) {
            imageView = binding2.imageView;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        final VideoPlayerBinding binding3 = player.binding;
        if (binding3 != null) {
            titleText = binding3.titleText;
        }
        if (titleText != null) {
            titleText.setVisibility(8);
        }
        // Request the media URL again for the current media item
        player.getViewmodel().initData(player.getArgs().getMediadata().mediaId);
    }

    public PlayerRetryClickListener(final GeneralMediaPlayer player) {
        this.player = player;
    }
}
