/*
 * On click, stops the fragment's player and posts a profile link for the stored artist name to the
 * view model's openLinkEvent.
 */
package app.story.music;

import android.net.Uri;
import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicPlayerViewModel;

public final class ArtistProfileClickListener implements View.OnClickListener {
    public final StoryMusicInfoAndPlayer fragment;
    public final String artistIgLink;

    @Override
    public final void onClick(View view) {
        StoryMusicInfoAndPlayer fragment = this.fragment;
        String artistIgLink = this.artistIgLink;
        fragment.stopPlayer();
        StoryMusicPlayerViewModel model = fragment.getViewModel();
        // Open the artist's profile page
        Uri uri = Uri.parse("https://www.instagram.com/" + artistIgLink + "/");
        model.openLinkEvent.setValue(uri);
    }

    public ArtistProfileClickListener(StoryMusicInfoAndPlayer fragment, String artistIgLink) {
        this.fragment = fragment;
        this.artistIgLink = artistIgLink;
    }
}
