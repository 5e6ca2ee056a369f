package app.reels.preview.observers;

import android.content.Context;
import android.content.Intent;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels$multipleclick$3$3;

import g.r.y;

import java.util.ArrayList;

/** Starts the download of the selected reels. */
public final class DownloadStartObserver implements y {
    /** Fragment that hosts the download controls and services. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public DownloadStartObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Shows confirmation UI and launches the selected reels download service. */
    @Override
    public final void a(Object t) {
        ig_reels fragment = this.reelsFragment;
        // Acts only on a true signal with at least one selected reel. The false value posted below
        // comes back here and is skipped.
        if (((Boolean) t).booleanValue() && fragment.getReelsAdapter().selectedItems.size() > 0) {
            Context context = fragment.requireContext();
            b.a.a.c dialogBuilder = new b.a.a.c(context, null, 2);
            dialogBuilder.h(null, "Download Started");
            b.a.a.c.c(dialogBuilder, null, "See Notification for Downloading Status", null, 4);
            b.a.a.c.f(dialogBuilder, null, fragment.U(R.string.ok), null, 4);
            dialogBuilder.show();
            // Resets the request to false so the same trigger does not start the dialog and
            // download again.
            fragment.getPreviewsViewModel().downloadRequested.i(Boolean.FALSE);
            // Not running yet: start the service with the selected reels
            if (LargeMediaDownloadService.state == 0) {
                Context context3 = fragment.requireContext();
                Intent intent = new Intent(context3, LargeMediaDownloadService.class);
                intent.setAction("START_REELS_MULTIPLE_SERVICE");
                // The shared queue is replaced with a new list before filling, so entries from an
                // earlier start are not carried over.
                LargeMediaDownloadService.setDownloadQueue(new ArrayList<>());
                LargeMediaDownloadService.downloadQueue.addAll(fragment.getReelsAdapter().items);
                intent.putExtra("subdir", fragment.getPreviewsViewModel().getSubDir());
                intent.putExtra("subinnerdir", fragment.getPreviewsViewModel().getSubInnerDir());
                fragment.requireContext().startService(intent);
                // Selection is cleared only after the queue has been filled from the adapter
                // items.
                fragment.getReelsAdapter().clearSelection();
                fragment.getPreviewsViewModel().selectionMode.i(Boolean.FALSE);
                fragment.getUiController().setTitle(fragment.getPreviewsViewModel().getSubDir() + " Reels");
            }
            // Already running: hand the queue to the running download
            if (LargeMediaDownloadService.state == 1) {
                LargeMediaDownloadService.updateRunningDownload(LargeMediaDownloadService.downloadQueue, new ig_reels$multipleclick$3$3(fragment));
            }
        }
    }
}
