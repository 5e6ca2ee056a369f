/*
 * Holds a video screen's views. The constructor takes twenty-six positional arguments and keeps
 * three of them: the native ad layout, one image view and one progress bar.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoBinding {
  public final ImageView image;

  public final ConstraintLayout nativeAdLayout;

  public final ProgressBar progress;

  /**
   * Seven arguments are ImageViews, three are ProgressBars and four are ConstraintLayouts, so a
   * misplaced argument of the same type still compiles. image must be nativeSquare (17th), not
   * nativeAdSquare (14th), and progress must be nativeVideoLoading (18th), not
   * subtitleProgressLoading (22nd).
   */
  public VideoBinding(ConstraintLayout rootView, ImageView adBadgeText,
      ImageView b4AdVideoContainer, ImageView b4ExitBTN,
      ImageView b4MuteButton, StyledPlayerView b4VideoView,
      ConstraintLayout bottomLayout, ProgressBar bottomSubtitleProgressBar,
      Guideline guideLeft, Guideline guideRight, Guideline guideTop,
      Guideline guideline, ConstraintLayout nativeAdLayout,
      ImageView nativeAdSquare, TextView nativeButtonText,
      NativeAdBinding nativeLayout, ImageView nativeSquare,
      ProgressBar nativeVideoLoading, LinearLayout progressMain1,
      LinearLayout progressMain2, TextView subtitleProgressLabel,
      ProgressBar subtitleProgressLoading, ConstraintLayout subtitlesLayout,
      TextView textView, TextView textView2, ImageView thumbnail) {
    // This is the 13th argument, a ConstraintLayout, not the nativeLayout binding passed 16th.
    this.nativeAdLayout = nativeAdLayout;
    this.image = nativeSquare;
    this.progress = nativeVideoLoading;
  }
}
