/*
 * Click handler that hides the player's text and skeleton placeholder, shows its progress bar,
 * then starts story-block initialisation in the fragment's lifecycle scope. The binding and the
 * progress bar may each be null, so every view is checked before it is touched.
 */
package app.stories.trayplayer.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.StoryViewerBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.InitStoryBlockCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InitViewsClickListener implements android.view.View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public InitViewsClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        TrayFashionSingleUserPlayer player = this.player;
        StoryViewerBinding binding = player.binding;
        TextView txt;
        if (binding != null) {
            txt = binding.txt;
        } else {
            txt = null;
        }

        if (txt != null) {
            // 8 is View.GONE; if the binding or the view is null, this step is skipped.
            txt.setVisibility(8);
        }

        binding = player.binding;
        ImageView skeleton;
        if (binding != null) {
            skeleton = binding.storySceleton;
        } else {
            skeleton = null;
        }

        if (skeleton != null) {
            skeleton.setVisibility(8);
        }

        ProgressBar progressBar = player.progressBar;
        if (progressBar != null) {
            // 0 is View.VISIBLE, so progress shows while the story block loads.
            progressBar.setVisibility(0);
        }

        // Using the fragment's lifecycle scope ties the coroutine to the player's lifecycle, so it
        // is cancelled when that lifecycle is destroyed; EmptyCoroutineContext adds nothing to the
        // scope's context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(player), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            new InitStoryBlockCoroutine(player).invokeSuspend();
            return Unit.INSTANCE;
        });
    }
}
