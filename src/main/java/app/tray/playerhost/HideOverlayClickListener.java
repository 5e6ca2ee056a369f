/*
 * Dismisses the host's overlay on click. It hides the binding's container, sets the overlay state
 * in the view model to false, and completes the job it was given so that anything waiting on that
 * job can go on.
 */
package app.tray.playerhost;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.PagerCardBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;

import kotlinx.coroutines.CompletableJob;

public final class HideOverlayClickListener implements View.OnClickListener {
  public final TrayFashionPlayerHost host;
  public final CompletableJob animAndFeaturesJob;

  @Override
  public final void onClick(View view) {
    TrayFashionPlayerHost host = this.host;
    CompletableJob job = this.animAndFeaturesJob;
    int position = TrayFashionPlayerHost.savedPosition;
    PagerCardBinding binding = host.binding;
    ViewGroup container = null;
    // The binding can be null, for example once the host's view is gone. In that case hiding is
    // skipped, but the state and job updates still run.
    if (binding != null) {
      container = binding.container;
    }
    if (container != null) {
      container.setVisibility(8);
    }
    host.getViewModel().overlayState.setValue(false);
    job.complete();
  }

  public HideOverlayClickListener(TrayFashionPlayerHost host, CompletableJob animAndFeaturesJob) {
    this.host = host;
    this.animAndFeaturesJob = animAndFeaturesJob;
  }
}
