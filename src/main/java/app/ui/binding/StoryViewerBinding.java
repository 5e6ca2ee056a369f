/*
 * Binds story_viewer, the tray player's page, by looking up seven views into mutable fields. The
 * twenty-seven-argument constructor is called with nulls only, so its six final fields stay null
 * on this path. Callers of bind get views only through the seven mutable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.app.instastorytale.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class StoryViewerBinding {
    public final ConstraintLayout rlEndcontainer;
    public final TextView txtPrivate;
    public final ImageView cbShare;
    public final ImageView fabBack;
    public final ProgressBar rlEndingLoader;
    public final TextView dismissCheck;
    // The page of the tray player (story_viewer): its retry text and skeleton, its loading bar, the
    // user's header and the no-stories line
    public TextView txt;
    public ImageView storySceleton;
    public ProgressBar progressBar;
    public TextView durationText;
    public ImageView avatarImage;
    public TextView titleText;
    public TextView noStoriesText;

    /**
     * Outside bind, the constructor keeps six arguments by position: the thirteenth becomes
     * rlEndcontainer, the sixteenth txtPrivate, the seventeenth cbShare, the eighteenth fabBack,
     * the twentieth rlEndingLoader and the twenty-first dismissCheck.
     */
    public StoryViewerBinding(ConstraintLayout contentId, RecyclerView videoPlayerMediaStatus, ImageView quealityCodeViewTemplate, ImageView indicatorCircle2, ImageView qualityCodeTemplateView, ImageView videoListScrollToTop, StyledPlayerView video, ProgressBar customLoadingBar, Guideline cardSearchSelectorModeText, Guideline cardLoadingText, Guideline cardRepeatMode, Guideline indicatorCircle, ConstraintLayout duckMode, ImageView cvSearchTab, TextView searchBar, TextView soundButtonText, ImageView searchButton, ImageView cvShowShare, ProgressBar appBar, ProgressBar rootView, TextView clButtons, LinearLayout cardFullScreenMode, LinearLayout ctlButtons, TextView videoPlayerButtons, ConstraintLayout videoHorizontalSwipeIndicatorPlayer, TextView showQualityMenu, ImageView qualityCodeViewTemplate) {
        this.rlEndcontainer = duckMode;
        this.txtPrivate = soundButtonText;
        this.cbShare = searchButton;
        this.fabBack = cvShowShare;
        this.rlEndingLoader = rootView;
        this.dismissCheck = clButtons;
    }

    /** Binds story_viewer, the page of the tray player. */
    public static StoryViewerBinding bind(View root) {
        // There are twenty-seven nulls, one per constructor parameter, so adding or removing a
        // parameter means changing this count.
        StoryViewerBinding binding = new StoryViewerBinding(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Each lookup returns null when story_viewer lacks that ID, and nothing checks it here, so
        // any of these fields may be null.
        binding.txt = root.findViewById(R.id.txt);
        binding.storySceleton = root.findViewById(R.id.storySceleton);
        binding.progressBar = root.findViewById(R.id.progressBar);
        binding.durationText = root.findViewById(R.id.durationText);
        binding.avatarImage = root.findViewById(R.id.avatarImage);
        binding.titleText = root.findViewById(R.id.titleText);
        binding.noStoriesText = root.findViewById(R.id.noStoriesText);
        return binding;
    }
}
