/*
 * Click handler for the music sticker of the single-user story player. When the current post has
 * at least one music track, it copies the first track's fields into a Bundle, pauses the shared
 * cached player, and cancels the analytics tracker job if an analytics model is set. It then
 * navigates to the music info screen and tells the player it is leaving. Without a post, a sticker
 * model or a track, the tap does nothing.
 */
package app.torveto.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.ExoPlayer;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.allinone;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusicjsonmodel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

import kotlinx.coroutines.JobKt;

import app.common.core.media.player.PlayerCache;

public final class MusicInfoClickListener implements View.OnClickListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onClick(View view) {
        SingleUserStoryPlayer this_ = player;
        allinone all = this_.getCurrentItem();
        if (all != null) {
            storymusicjsonmodel objectModel = all.storyMusicStickers;
            // The size check guards every tracks.get(0) call below; tracks after the first are
            // ignored.
            if (objectModel != null && objectModel.tracks.size() > 0) {
                Bundle bndl = new Bundle();
                // A fixed mode tag is sent together with networkmode set to true.
                bndl.putString("modeltype", "d");
                bndl.putString("musicurl", objectModel.tracks.get(0).musicUrl);
                bndl.putString("musicname", objectModel.tracks.get(0).musicName);
                bndl.putString("artistiglink", objectModel.tracks.get(0).artistIgLink);
                bndl.putString("artistprofile", objectModel.tracks.get(0).artistProfile);
                bndl.putString("artistigprofile", objectModel.tracks.get(0).artistIgProfile);
                bndl.putString("artistname", objectModel.tracks.get(0).artistName);
                bndl.putString("musicthumbnail", objectModel.tracks.get(0).musicThumbnail);
                bndl.putString("musicidforthumbnail", objectModel.tracks.get(0).musicIdForThumbnail);
                bndl.putBoolean("networkmode", true);
                // isverified is written only when the track's flag is non-null, so the receiver
                // finds the key absent rather than false when the value is unknown.
                Boolean bool = objectModel.tracks.get(0).isVerified;
                if (bool != null) {
                    bndl.putBoolean("isverified", bool);
                }
                // Any exception from pausing, cancelling or navigating is swallowed; if navigate
                // throws, onNavigateAway is skipped.
                try {
                    ExoPlayer cachedPlayer = PlayerCache.getPlayer();
                    if (cachedPlayer != null) {
                        cachedPlayer.pause();
                    }
                    // The cancel happens before navigation, so the tracker job stops even if the
                    // navigation call then fails.
                    if (this_.analyticsModel != null) {
                        JobKt.cancel(this_.getAnalyticsTracker(), "User clicked on a Link", null);
                    }
                    NavHostFragment.findNavController(this_).navigate(R.id.action_storyPlayer_to_storyMusicInfoAndPlayer, bndl, null);
                    this_.onNavigateAway();
                } catch (Exception e) {
                }
            }
        }
    }

    public MusicInfoClickListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
