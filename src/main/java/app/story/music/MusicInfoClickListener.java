/*
 * Handles a tap on the music info control: it hides the overlay container and the download status,
 * shows the progress bar, then branches on the view model's shouldFetchInfo. When the flag is
 * TRUE, it builds request headers from the session cookie and CSRF token and launches
 * FetchStoryMusicInfoAction on the view model's IO dispatcher with the music id. When it is FALSE,
 * it restarts playback from the fragment's current music data. When it is null, only the view
 * changes happen.
 */
package app.story.music;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager;
import app.ui.binding.OverlayBinding;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicPlayerViewModel;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.FetchStoryMusicInfoAction;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class MusicInfoClickListener implements View.OnClickListener {
    public final StoryMusicInfoAndPlayer fragment;

    @Override
    public final void onClick(View view) {
        StoryMusicInfoAndPlayer fragment = this.fragment;
        OverlayBinding binding = fragment.binding;
        FrameLayout container;
        if (binding != null) {
            container = binding.container;
        } else {
            container = null;
        }
        // Each view field is nullable, so each one is checked before use.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TextView statusText = fragment.downloadStatusText;
        if (statusText != null) {
            statusText.setVisibility(View.GONE);
        }
        // areEqual compares against the boxed Boolean and treats null as equal to neither TRUE nor
        // FALSE, so a null flag skips both branches.
        if (Intrinsics.areEqual(fragment.getViewModel().shouldFetchInfo, Boolean.TRUE)) {
            StoryMusicPlayerViewModel model = fragment.getViewModel();
            String musicid = fragment.musicid;
            // A missing music id or CSRF token throws an uninitialized property exception before
            // any request is launched, and a null cookie fails checkNotNull with a
            // NullPointerException.
            if (musicid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("musicid");
                throw null;
            }
            // Request headers for the music info call, built from the current session
            HashMap<String, String> headers = new HashMap<>();
            String cookie = InstagramAuthSessionManager.cookie;
            Intrinsics.checkNotNull(cookie);
            headers.put("cookie", cookie);
            headers.put("x-ig-app-id", "YOUR_IG_APP_ID");
            headers.put("user-agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/95.0.4638.69 Safari/537.36");
            String csrfToken = InstagramAuthSessionManager.csrfToken;
            if (csrfToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("csrfToken");
                throw null;
            }
            headers.put("x-csrftoken", csrfToken);
            // The coroutine runs in a new scope on the IO dispatcher that is not bound to the
            // fragment lifecycle, and it receives the header map, the id and the view model.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(model.dispatchers.io()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FetchStoryMusicInfoAction(headers, musicid, model));
        } else if (Intrinsics.areEqual(fragment.getViewModel().shouldFetchInfo, Boolean.FALSE)) {
            // Stops current playback before playing the fragment's music data again.
            fragment.stopPlayer();
            fragment.playMusic(fragment.getMusicData());
        }
    }

    public MusicInfoClickListener(StoryMusicInfoAndPlayer fragment) {
        this.fragment = fragment;
    }
}
