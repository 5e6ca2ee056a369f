package app.tray.playerhost;

import androidx.fragment.R$id;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;

import g.r.y;

public final class AllMediaNavObserver implements y {
  public final TrayFashionPlayerHost host;

  @Override
  public final void a(Object obj) {
    TrayFashionPlayerHost host = this.host;
    Boolean it = (Boolean) obj;
    int position = TrayFashionPlayerHost.savedPosition;
    // A null value throws on unboxing; FALSE does nothing.
    if (it.booleanValue()) {
      // The flag is set back to FALSE before navigating, so it does not stay TRUE afterwards.
      host.getViewModel().openAllMedia.i(Boolean.FALSE);
      R$id.e(host).l(R.id.action_storyTrayHost_to_allmediashow, null, null);
    }
  }

  public AllMediaNavObserver(TrayFashionPlayerHost host) {
    this.host = host;
  }
}
