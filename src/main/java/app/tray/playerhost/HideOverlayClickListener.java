package app.tray.playerhost;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.PagerCardBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;

import l.a.q_2;

public final class HideOverlayClickListener implements View.OnClickListener {
  public final TrayFashionPlayerHost host;
  public final q_2 animAndFeaturesJob;

  @Override
  public final void onClick(View view) {
    TrayFashionPlayerHost host = this.host;
    q_2 job = this.animAndFeaturesJob;
    int position = TrayFashionPlayerHost.savedPosition;
    PagerCardBinding binding = host.binding;
    // binding may be null, so the container is hidden only when present; the overlay state change
    // and the job call run either way.
    ViewGroup container = null;
    if (binding != null) {
      container = binding.container;
    }
    if (container != null) {
      // 8 is View.GONE, so the container also stops taking layout space.
      container.setVisibility(8);
    }
    host.getViewModel().overlayState.H(false);
    job.a0();
  }

  public HideOverlayClickListener(TrayFashionPlayerHost host, q_2 animAndFeaturesJob) {
    this.host = host;
    this.animAndFeaturesJob = animAndFeaturesJob;
  }
}
