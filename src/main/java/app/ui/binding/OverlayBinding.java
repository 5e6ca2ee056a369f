/*
 * Holds an overlay layout's views. The constructor keeps only the root and a card view. bind
 * builds an instance with null children and then adds a container that it looks up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class OverlayBinding {
  public final CardView cardView;

  public final ConstraintLayout rootView;

  // The story music sheet's play overlay (story_music_player)
  public FrameLayout container;

  public OverlayBinding(ConstraintLayout rootView, ImageView adFullImage,
      TextView adTagText, ConstraintLayout adTagTextContainer,
      ImageView adVideoController, ImageView adsCloseControl,
      Guideline closeControlGuideline, Guideline closeControlGuideline2,
      LinearLayout freezeFrameImageContainer, TextView freezeFrameImageProgress,
      CardView freezeFrameImageView, StyledPlayerControlView playerVideoView) {
    this.rootView = rootView;
    // cardView comes from the 11th argument, freezeFrameImageView.
    this.cardView = freezeFrameImageView;
  }

  /** Binds story_music_player, the story music sheet. */
  public static OverlayBinding bind(View root) {
    // Passes null for every child view, so cardView is null on any binding made here, and only
    // rootView and container are set. The root must be a ConstraintLayout, or the cast throws
    // ClassCastException.
    OverlayBinding binding = new OverlayBinding((ConstraintLayout) root, null, null, null, null, null, null, null, null, null, null, null);
    // container is null if no view with this id exists under root.
    binding.container = root.findViewById(com.app.instastorytale.R.id.container);
    return binding;
  }
}
