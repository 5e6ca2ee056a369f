/*
 * Holds one list item's views and keeps only the item layout, the fourth of six constructor
 * arguments, as a field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
  public final ConstraintLayout itemLayout;

  public ItemBinding(ConstraintLayout rootView, TextView tvLabel1,
      TextView tvSub1, TextView tvSub2, ConstraintLayout itemLayout,
      ImageView ivIcon) {
    this.itemLayout = itemLayout;
  }
}
