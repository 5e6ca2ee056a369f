/*
 * Loads each non-null thumbnail URL into the player's image view through GlideManager. From the
 * load callback it launches hideProgressBar in the fragment's lifecycle scope. Nothing happens for
 * a null URL or when imview is not set.
 */
package app.ui.player.listeners;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.glide.GlideManager;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.HideProgressBarKt;

import kotlinx.coroutines.BuildersKt;

public final class ThumbnailObserver implements Observer {
    public final GeneralMediaPlayer player;

    @Override
    public final void onChanged(final Object value) {
        final GeneralMediaPlayer player = this.player;
        final String s = (String) value;
        if (s != null) {
            final ImageView imview = player.imview;
            if (imview != null) {
                final GlideManager glideManager = player.glideManager;
                // The callback returns kotlin.Unit because it is a Kotlin function value.
                // Launching in the lifecycle scope means hideProgressBar is cancelled if the
                // fragment's lifecycle is destroyed first.
                glideManager.loadImage(imview, s, () -> { BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(player), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HideProgressBarKt.hideProgressBar(player, continuation)); return kotlin.Unit.INSTANCE; });
            }
        }
    }

    public ThumbnailObserver(final GeneralMediaPlayer player) {
        this.player = player;
    }
}
