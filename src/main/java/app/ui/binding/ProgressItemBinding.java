/*
 * Holds an item's image and label. image is filled from the actionButton argument and label from
 * buttonText.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressItemBinding {
  public final ImageView image;

  public final TextView label;

  /**
   * URLBitmapText, the 2nd argument, is also a TextView, so swapping it with buttonText, the 5th,
   * compiles but binds the wrong label.
   */
  public ProgressItemBinding(ConstraintLayout rootView, TextView URLBitmapText,
      ImageView actionButton, ProgressBar adLoadingProgress,
      TextView buttonText, RecyclerView imagesList) {
    this.image = actionButton;
    this.label = buttonText;
  }
}
