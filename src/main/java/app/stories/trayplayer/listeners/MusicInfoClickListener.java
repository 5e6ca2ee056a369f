/*
 * Opens the music info and player screen for the current story's first music sticker. The listener
 * copies that track's fields into a Bundle, logs a link click, hooks a completion handler onto the
 * adapter's shared job if one is set, navigates, and then stops playback. No navigation happens
 * when there is no current story or no music sticker, and exceptions from the try block are
 * swallowed.
 */
package app.stories.trayplayer.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.allinone;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusicjsonmodel;
import com.app.instastorytale.framework.presentation.Adapters.Pb_listAdapter;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.MusicInfoLinkErrorHandler;

import kotlinx.coroutines.Job;

public final class MusicInfoClickListener implements android.view.View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public MusicInfoClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        allinone story = this.player.getStoryViewModel().currentStory;
        if (story != null) {
            storymusicjsonmodel music = story.storyMusicStickers;
            // Only the first track in musicList is used; a null sticker or an empty list skips
            // navigation.
            if (music != null && music.musicList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("modeltype", "d");
                // Field values are copied as-is, and each may be null.
                bundle.putString("musicurl", music.musicList.get(0).musicUrl);
                bundle.putString("musicname", music.musicList.get(0).musicName);
                bundle.putString("artistiglink", music.musicList.get(0).artistIgLink);
                bundle.putString("artistprofile", music.musicList.get(0).artistProfile);
                bundle.putString("artistigprofile", music.musicList.get(0).artistIgProfile);
                bundle.putString("artistname", music.musicList.get(0).artistName);
                bundle.putString("musicthumbnail", music.musicList.get(0).musicThumbnail);
                bundle.putString("musicidforthumbnail", music.musicList.get(0).musicIdForThumbnail);
                // isVerified is nullable, and its key is added only when a value is present.
                Boolean verified = music.musicList.get(0).isVerified;
                if (verified != null) {
                    bundle.putBoolean("isverified", verified);
                }

                // The modeltype and networkmode values are fixed and do not depend on the story.
                bundle.putBoolean("networkmode", true);

                try {
                    this.player.getAnalytics().logEvent("LinkClicked");
                    this.player.getAnalytics();
                    // Pb_listAdapter.job is static shared state; when it is set,
                    // MusicInfoLinkErrorHandler runs on its completion, or at once if the job has
                    // already completed.
                    Job job = Pb_listAdapter.job;
                    if (job != null) {
                        job.invokeOnCompletion(MusicInfoLinkErrorHandler.INSTANCE);
                    }

                    NavHostFragment.findNavController(this.player).navigate(R.id.action_storyTrayHost_to_storyMusicInfoAndPlayer2, bundle, null);
                    // Runs only if navigate succeeds, because an exception jumps straight to the
                    // empty catch.
                    this.player.stopPlayback();
                } catch (Exception ignored) {
                }
            }

        }
    }
}
