/*
 * Holds one layout's views, but only the action button becomes a field; the root and the three
 * subtitle text views go to the constructor and are not kept.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionButtonBinding {
  public final Button actionButton;

  public ActionButtonBinding(ConstraintLayout rootView, Button actionButton,
      TextView actionButtonLeftSubTitle, TextView actionButtonMidSubTitle,
      TextView actionButtonRightSubText) {
    this.actionButton = actionButton;
  }
}
