package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerBinding {
    public final ImageView soundButtonXL;
    public final ProgressBar soundIconContainer;
    public final TextView tvShareExcerpt;

    /**
     * soundButtonXL holds fullscreenOnButton, not quitFullViewButton. The container, the quit
     * button and the player view are not kept.
     */
    public VideoPlayerBinding(ConstraintLayout videoDetailContainer, ImageView quitFullViewButton, ImageView fullscreenOnButton, StyledPlayerView detailViewVideoPlayer, ProgressBar progressBar, TextView videoDetailTitle) {
        this.soundButtonXL = fullscreenOnButton;
        this.soundIconContainer = progressBar;
        this.tvShareExcerpt = videoDetailTitle;
    }
}
