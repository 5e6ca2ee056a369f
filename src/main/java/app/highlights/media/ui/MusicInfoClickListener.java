/*
 * Handles a click on the current story's music sticker by opening the music info screen for its
 * first track. It fills a Bundle from that track's fields, pauses the cached ExoPlayer, cancels
 * the player's analytics job, navigates, and finally releases the player. Clicks with no current
 * item or no music tracks do nothing.
 */
package app.highlights.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.ExoPlayer;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.allinone;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusicjsonmodel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer;

import app.common.core.media.player.PlayerCache;

import kotlinx.coroutines.JobKt;

public final class MusicInfoClickListener implements View.OnClickListener {

    public final HighlightMediaPlayer player;

    public MusicInfoClickListener(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View it) {
        HighlightMediaPlayer player = this.player;
        allinone currentItem = player.getCurrentItem();
        if (currentItem != null) {
            storymusicjsonmodel music = currentItem.storyMusicStickers;
            // Open the music info screen for the first track of the story
            if (music != null && music.items.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("modeltype", "d");
                // All track values come from items.get(0); any further tracks are not passed on.
                bundle.putString("musicurl", music.items.get(0).musicUrl);
                bundle.putString("musicname", music.items.get(0).musicName);
                bundle.putString("artistiglink", music.items.get(0).artistIgLink);
                bundle.putString("artistprofile", music.items.get(0).artistProfile);
                bundle.putString("artistigprofile", music.items.get(0).artistIgProfile);
                bundle.putString("artistname", music.items.get(0).artistName);
                bundle.putString("musicthumbnail", music.items.get(0).musicThumbnail);
                bundle.putString("musicidforthumbnail", music.items.get(0).musicIdForThumbnail);
                bundle.putBoolean("networkmode", true);
                // isverified is added only when the flag is non-null, so the receiving screen sees
                // the key missing rather than false.
                Boolean isVerified = music.items.get(0).isVerified;
                if (isVerified != null) {
                    bundle.putBoolean("isverified", isVerified);
                }
                try {
                    // Pausing before navigation stops the cached player's playback while the music
                    // screen is shown.
                    ExoPlayer currentPlayer = PlayerCache.getCurrentPlayer();
                    if (currentPlayer != null) {
                        currentPlayer.pause();
                    }
                    if (player.analytics != null) {
                        // Cancels the analytics job with this message and no cause.
                        JobKt.cancel(player.getAnalytics(), "User clicked on a Link", null);
                    }
                    // releasePlayer runs only after navigate returns. If any step throws, the
                    // exception is swallowed and the later steps, including the release, are
                    // skipped.
                    NavHostFragment.findNavController(player).navigate(R.id.action_highlightMediaPlayer_to_storyMusicInfoAndPlayer, bundle, null);
                    player.releasePlayer();
                } catch (Exception e) {}
            }
        }
    }
}
