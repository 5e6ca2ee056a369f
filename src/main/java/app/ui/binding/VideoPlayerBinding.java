/*
 * Binds the general media player. bind passes the refresh icon, the player view, the progress bar
 * and the failure text to the constructor, which keeps three of them. bind then copies each final
 * field into two mutable aliases. The player view, the fourth argument, is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerBinding {
    public final ImageView soundButtonXL;
    public final ProgressBar soundIconContainer;
    public final TextView tvShareExcerpt;
    // The views of fragment_general_media_player under the names its screen and listeners read
    public ProgressBar progressbar;
    public ProgressBar progressBar;
    public ImageView nrefreah;
    public ImageView imageView;
    public TextView requestfailed;
    public TextView titleText;

    /** Binds the general media player (layout fragment_general_media_player). */
    public static VideoPlayerBinding bind(View view) {
        VideoPlayerBinding binding = new VideoPlayerBinding(null, null, view.findViewById(R.id.nrefreah),
                view.findViewById(R.id.playerview), view.findViewById(R.id.progressbar), view.findViewById(R.id.requestfailed));
        // The chained assignment sets both aliases to the same view. For example, progressbar and
        // progressBar both point, through soundIconContainer, to the view found under
        // R.id.progressbar.
        binding.progressbar = binding.progressBar = binding.soundIconContainer;
        binding.nrefreah = binding.imageView = binding.soundButtonXL;
        binding.requestfailed = binding.titleText = binding.tvShareExcerpt;
        return binding;
    }

    /**
     * The root and quitFullViewButton are not stored either.
     */
    public VideoPlayerBinding(ConstraintLayout videoDetailContainer, ImageView quitFullViewButton, ImageView fullscreenOnButton, StyledPlayerView detailViewVideoPlayer, ProgressBar progressBar, TextView videoDetailTitle) {
        this.soundButtonXL = fullscreenOnButton;
        this.soundIconContainer = progressBar;
        this.tvShareExcerpt = videoDetailTitle;
    }
}
