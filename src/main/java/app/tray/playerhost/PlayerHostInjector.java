/*
 * Injection entry point for TrayFashionPlayerHost. HiltFragmentBase casts its generated component
 * to this interface and calls inject once.
 */
package app.tray.playerhost;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;

public interface PlayerHostInjector {
    void inject(TrayFashionPlayerHost trayFashionPlayerHost);
}
