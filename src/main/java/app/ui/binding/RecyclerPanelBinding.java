/*
 * Holds a panel's root, progress bar and list. The topTitle text view passed to the constructor is
 * not kept.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
  public final RecyclerView controllersList;

  public final ProgressBar progress;

  public final ConstraintLayout rootView;

  /**
   * progress is the 3rd argument and controllersList the 4th.
   */
  public RecyclerPanelBinding(ConstraintLayout rootView, TextView topTitle,
      ProgressBar progress, RecyclerView controllersList) {
    this.rootView = rootView;
    this.controllersList = controllersList;
    this.progress = progress;
  }
}
