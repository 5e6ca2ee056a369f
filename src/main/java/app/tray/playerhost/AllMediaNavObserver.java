/*
 * Reacts to the view model's openAllMedia flag. When the flag turns true, the observer clears it
 * and the host fragment navigates from the story tray to the all-media screen.
 */
package app.tray.playerhost;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;


public final class AllMediaNavObserver implements Observer {
  public final TrayFashionPlayerHost host;

  @Override
  public final void onChanged(Object obj) {
    TrayFashionPlayerHost host = this.host;
    Boolean it = (Boolean) obj;
    int position = TrayFashionPlayerHost.savedPosition;
    if (it.booleanValue()) {
      // The flag is cleared before navigating so that the stored true value is not acted on again
      // if this observer receives it a second time.
      host.getViewModel().openAllMedia.setValue(Boolean.FALSE);
      NavHostFragment.findNavController(host).navigate(R.id.action_storyTrayHost_to_allmediashow, null, null);
    }
  }

  public AllMediaNavObserver(TrayFashionPlayerHost host) {
    this.host = host;
  }
}
