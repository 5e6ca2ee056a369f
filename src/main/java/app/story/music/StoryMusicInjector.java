/*
 * Injection entry point that the music fragment base casts its component to.
 */
package app.story.music;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;

public interface StoryMusicInjector {
    void inject(StoryMusicInfoAndPlayer uncastedPlayer);
}
