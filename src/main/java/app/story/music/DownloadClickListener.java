package app.story.music;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer$downloadbt$1$2$1;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer$downloadbt$1$2$2;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer$downloadbt$1$3;

import g.i.c.ContextCompat;
import g.r.LifecycleOwnerKt;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.Dispatchers;

/**
 * Download toggle. An idle state starts the download, a running one cancels it, and a null state
 * launches a separate lifecycle-scoped block.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final StoryMusicInfoAndPlayer fragment;

    @Override
    public final void onClick(View view) {
        StoryMusicInfoAndPlayer fragment = this.fragment;
        // The job is created on the first click and reused afterwards; both branches below read it
        // through getDownloadJob().
        if (fragment.downloadJob == null) {
            fragment.downloadJob = TypeUtilsKt.e(null, 1, null);
        }
        // null: nothing to download yet, false: idle, true: download running
        Boolean isDownloading = fragment.isDownloading;
        if (isDownloading != null) {
            if (!isDownloading) {
                TextView statusText = fragment.downloadStatusText;
                if (statusText != null) {
                    statusText.setVisibility(View.VISIBLE);
                }
                // Marked as running before the launch, so the next click takes the cancel branch.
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
                // The download's scope includes the same job that the cancel branch passes to
                // TypeUtilsKt.t.
                TypeUtilsKt.k0(TypeUtilsKt.d(Dispatchers.a_4.plus(fragment.getDownloadJob())), null, null,
                        new StoryMusicInfoAndPlayer$downloadbt$1$2$1(fragment, null), 3, null);
            } else {
                TypeUtilsKt.t(fragment.getDownloadJob(), "User cancelled download...", null, 2, null);
                TypeUtilsKt.k0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new StoryMusicInfoAndPlayer$downloadbt$1$2$2(fragment, null), 3, null);
            }
        }
        // This reads the field again instead of the earlier local, so it sees the TRUE set above.
        if (fragment.isDownloading == null) {
            TypeUtilsKt.k0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new StoryMusicInfoAndPlayer$downloadbt$1$3(fragment, null), 3, null);
        }
    }

    public DownloadClickListener(StoryMusicInfoAndPlayer fragment) {
        this.fragment = fragment;
    }
}
