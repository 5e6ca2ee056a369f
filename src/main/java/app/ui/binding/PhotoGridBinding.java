/*
 * Holds a photo grid's views and keeps four of the eleven constructor arguments: the two cards,
 * iv2, and the actionButton argument stored as image.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class PhotoGridBinding {
  public final CardView bottomCard;

  public final ImageView image;

  public final ImageView iv2;

  public final CardView topCard;

  public PhotoGridBinding(ConstraintLayout rootView, ImageView actionButton,
      CardView bottomCard, Guideline guideVertical, Guideline guideTopBar,
      Guideline guideline, Guideline guidelineEnd,
      Guideline guidelineNewCenter, Guideline guidelineTop,
      CardView topCard, ImageView iv2) {
    // image is the second argument, actionButton; no separate image view is passed.
    this.image = actionButton;
    this.bottomCard = bottomCard;
    this.iv2 = iv2;
    this.topCard = topCard;
  }
}
