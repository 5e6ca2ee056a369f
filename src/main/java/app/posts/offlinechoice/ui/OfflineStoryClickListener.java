/*
 * Handles a tap that opens the media list in offline story mode. With read-external-storage
 * permission it navigates with storyOfflineMode set to true; otherwise it only shows a one-button
 * dialog saying the permission is required.
 */
package app.posts.offlinechoice.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.choose_Offline_Story_Posts;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.FirstNoOpDialogCallback;

public final class OfflineStoryClickListener implements View.OnClickListener {
    public final choose_Offline_Story_Posts fragment;

    public OfflineStoryClickListener(choose_Offline_Story_Posts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        // Without the storage permission only a notice is shown
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            // Any result other than 0, the PERMISSION_GRANTED value, counts as denied; the dialog
            // uses the fragment's context and the default behaviour.
            MaterialDialog dialogBuilder = new MaterialDialog(fragment.requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
            dialogBuilder.message(null, "Storage Permission is required", null);
            dialogBuilder.positiveButton(null, fragment.getString(R.string.ok), FirstNoOpDialogCallback.INSTANCE);
            dialogBuilder.show();
        } else {

            Bundle bundle = new Bundle();
            // This flag is the only difference from OnlineStoryClickListener; both use the same
            // action id and pass no navigation options.
            bundle.putBoolean("storyOfflineMode", true);
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_allMediPreview_to_allmediashow, bundle, null);
        }
    }
}
