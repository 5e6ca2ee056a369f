/*
 * Called once by SingleUserStoryPlayerBase.inject, through its component, with the
 * SingleUserStoryPlayer instance.
 */
package app.torveto.listeners;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

public interface SingleUserStoryPlayerInjector {
  void inject(SingleUserStoryPlayer singleUserStoryPlayer);
}
