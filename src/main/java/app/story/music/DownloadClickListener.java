/*
 * Toggles the story music download from one button, driven by the fragment's three-state
 * isDownloading flag. When idle, it shows the status text, switches the button to a close icon,
 * marks the download as running and launches DownloadStoryMusicAction on the default dispatcher
 * under the fragment's download job. While running, it cancels that job and launches
 * CancelStoryMusicDownloadAction on the lifecycle scope. With no state, it launches
 * MusicNotLoadedAction.
 */
package app.story.music;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.DownloadStoryMusicAction;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.CancelStoryMusicDownloadAction;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.MusicNotLoadedAction;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.Dispatchers;

public final class DownloadClickListener implements View.OnClickListener {
    public final StoryMusicInfoAndPlayer fragment;

    @Override
    public final void onClick(View view) {
        StoryMusicInfoAndPlayer fragment = this.fragment;
        // The parent job is created lazily so the download coroutine hangs under one job that the
        // cancel branch can cancel as a whole.
        if (fragment.downloadJob == null) {
            fragment.downloadJob = JobKt.Job(null);
        }
        // null: nothing to download yet, false: idle, true: download running
        Boolean isDownloading = fragment.isDownloading;
        if (isDownloading != null) {
            if (!isDownloading) {
                TextView statusText = fragment.downloadStatusText;
                if (statusText != null) {
                    statusText.setVisibility(View.VISIBLE);
                }
                // The flag is set before the coroutine starts, so a second tap in the meantime
                // takes the cancel branch instead of starting another download.
                fragment.isDownloading = Boolean.TRUE;
                ImageButton button = fragment.downloadButton;
                if (button != null) {
                    Context context = fragment.requireContext();
                    button.setBackground(ContextCompat.getDrawable(context, R.drawable.close));
                }
                TextView statusText2 = fragment.downloadStatusText;
                if (statusText2 != null) {
                    statusText2.setText(fragment.getString(R.string.storydownlaoding));
                }
                // The scope combines the default dispatcher with the download job, which ties the
                // work to that job rather than to the fragment lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(fragment.getDownloadJob())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DownloadStoryMusicAction(fragment));
            } else {
                JobKt.cancel(fragment.getDownloadJob(), "User cancelled download...", null);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CancelStoryMusicDownloadAction(fragment));
            }
        }
        // This is checked after the toggle, so it fires whenever the flag is null at this point,
        // such as when it was null on entry; after the idle branch the flag is TRUE and this is
        // skipped.
        if (fragment.isDownloading == null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MusicNotLoadedAction(fragment));
        }
    }

    public DownloadClickListener(StoryMusicInfoAndPlayer fragment) {
        this.fragment = fragment;
    }
}
