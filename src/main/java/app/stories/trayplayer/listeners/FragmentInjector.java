/*
 * Lets the generated component member-inject a TrayFashionSingleUserPlayer;
 * InjectableFragment.inject calls it once per fragment.
 */
package app.stories.trayplayer.listeners;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

public interface FragmentInjector {
    void injectPlayer(TrayFashionSingleUserPlayer player);
}
