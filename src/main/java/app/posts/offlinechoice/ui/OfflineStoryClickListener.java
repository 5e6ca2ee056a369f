package app.posts.offlinechoice.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.R$id;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.choose_Offline_Story_Posts;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.choose_Offline_Story_Posts$onViewCreated$2$1$1;

/**
 * Opens the media screen in offline story mode. It differs from OnlineStoryClickListener only in
 * the flag value and the dialog callback.
 */
public final class OfflineStoryClickListener implements View.OnClickListener {
    public final choose_Offline_Story_Posts fragment;

    public OfflineStoryClickListener(choose_Offline_Story_Posts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        // Without the storage permission only a notice is shown
        if (g.i.c.a.a(fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            b.a.a.c dialogBuilder = new b.a.a.c(fragment.requireContext(), null, 2);
            b.a.a.c.c(dialogBuilder, null, "Storage Permission is required", null, 4);
            dialogBuilder.e(null, fragment.getString(R.string.ok), choose_Offline_Story_Posts$onViewCreated$2$1$1.s);
            dialogBuilder.show();
        } else {

            Bundle bundle = new Bundle();
            // The destination reads "storyOfflineMode"; true selects offline mode.
            bundle.putBoolean("storyOfflineMode", true);
            R$id.e(fragment)
                    .l(R.id.action_allMediPreview_to_allmediashow, bundle, null);
        }
    }
}
