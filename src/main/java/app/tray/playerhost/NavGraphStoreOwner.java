/*
 * Implements n0 for the player host. It searches the host's navigation back stack and returns v()
 * of the first entry whose destination id is the story tray host.
 */
package app.tray.playerhost;

import androidx.fragment.R$id;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;

import g.r.m0;
import g.r.n0;

import java.util.Iterator;

public final class NavGraphStoreOwner implements n0 {
    public final TrayFashionPlayerHost host;

  @Override
  public final m0 v() {
    TrayFashionPlayerHost host = this.host;
    Object obj;
    // first back stack entry whose destination is the story tray host
    Iterator<NavBackStackEntry> it = R$id.e(host).g_3.iterator();
    while (true) {
      // If the search runs out with no match, obj is left null and is passed to k.k.b.g_2.c before
      // it is dereferenced.
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      NavBackStackEntry entry = (NavBackStackEntry) obj;
      if (entry.u.A == R.id.storyTrayHost) {
        break;
      }
    }
    k.k.b.g_2.c(obj);
    m0 viewModelStore = ((NavBackStackEntry) obj).v();
    return viewModelStore;
  }

  public NavGraphStoreOwner(TrayFashionPlayerHost host) {
    this.host = host;
  }

}
