/*
 * Reacts to the download-selected flag. When the flag becomes true and at least one post is
 * selected, it resets the flag, shows a dialog, and hands the selection to
 * LargeMediaDownloadService. The service's static serviceState picks the path. With state 0 it
 * fills a fresh static postList, starts the service with the sub-directory extras, clears the
 * selection, leaves multi-select mode and restores the toolbar title. With state 1 it passes the
 * existing postList to isListEmptied with a PostPreviewUpdateDownloadAction.
 */
package app.posts.preview.callback;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreviewUpdateDownloadAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public final class DownloadStartObserver implements Observer {
    public final PostPreview postPreview;

    @Override
    public final void onChanged(final Object o) {
        final PostPreview preview = this.postPreview;
        final Boolean b = (Boolean) o;
        // The value must be non-null because it is unboxed; false, or an empty selection, does
        // nothing.
        if (b && preview.getPostsAdapter().selectedItems.size() > 0) {
            // Resetting the flag first keeps a re-delivered true from starting a second download.
            preview.getViewmodel().downloadSelectedEvent.setValue(false);
            final Context requireContext = preview.requireContext();
            final MaterialDialog dialog = new MaterialDialog(requireContext, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Download Started");
            dialog.message(null, "See Notification for Downloading Status", null);
            dialog.positiveButton(null, preview.getString(R.string.ok), null);
            dialog.show();
            final LargeMediaDownloadService instance = LargeMediaDownloadService.instance;
            // 0: no multiple download running, start the service with a fresh queue
            if (LargeMediaDownloadService.serviceState == 0) {
                final Context context = preview.requireContext();
                final Intent action = new Intent(context, LargeMediaDownloadService.class);
                // The list is replaced rather than appended to, and it is filled before
                // startService sends the START_MULTIPLE_SERVICE intent.
                LargeMediaDownloadService.postList = new ArrayList<>();
                LargeMediaDownloadService.postList.addAll(preview.getPostsAdapter().selectedItems);
                action.setAction("START_MULTIPLE_SERVICE");
                action.putExtra("subdir", preview.getViewmodel().getSubDir());
                action.putExtra("subinnerdir", preview.getViewmodel().getSubInnerDir());
                preview.requireContext().startService(action);
                // postList holds its own references to the selected posts, so clearing the
                // adapter's selection afterwards leaves the queued list intact.
                preview.getPostsAdapter().clearSelection();
                preview.getViewmodel().multiSelectMode.setValue(false);
                preview.getToolbarController().setToolbarTitleText(preview.getViewmodel().getSubDir() + " " + preview.getString(R.string.posts));
            }
            // 1: a multiple download is already running
            if (LargeMediaDownloadService.serviceState == 1) {
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.postList, new PostPreviewUpdateDownloadAction(preview));
            }
        }
    }

    public DownloadStartObserver(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
