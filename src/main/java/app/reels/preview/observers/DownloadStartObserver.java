/*
 * Handles a download request. When the observed flag is true and at least one reel is selected, it
 * shows a confirmation dialog and clears the request flag. It then either starts
 * LargeMediaDownloadService with a copy of the selected reels, or, when the service's static state
 * is 1, passes the service's existing reel list to its companion check together with an update
 * action for this fragment.
 */
package app.reels.preview.observers;

import android.content.Context;
import android.content.Intent;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.IgReelsUpdateDownloadAction;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/** Starts the download of the selected reels. */
public final class DownloadStartObserver implements Observer {
    /** Fragment that hosts the download controls and services. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public DownloadStartObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Shows confirmation UI and launches the selected reels download service. */
    @Override
    public final void onChanged(Object t) {
        ig_reels fragment = this.reelsFragment;
        // Nothing happens for a false flag or an empty selection, so no dialog appears when there
        // are no reels to fetch.
        if (((Boolean) t).booleanValue() && fragment.getReelsAdapter().mlist.size() > 0) {
            Context context = fragment.requireContext();
            MaterialDialog dialogBuilder = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialogBuilder.title(null, "Download Started");
            dialogBuilder.message(null, "See Notification for Downloading Status", null);
            dialogBuilder.positiveButton(null, fragment.getString(R.string.ok), null);
            dialogBuilder.show();
            // The request flag goes back to FALSE so the same true value is not handled again when
            // LiveData redelivers it.
            fragment.getPreviewsViewModel().downloadRequested.setValue(Boolean.FALSE);
            // Not running yet: start the service with the selected reels
            if (LargeMediaDownloadService.serviceState == 0) {
                Context context3 = fragment.requireContext();
                Intent intent = new Intent(context3, LargeMediaDownloadService.class);
                intent.setAction("START_REELS_MULTIPLE_SERVICE");
                // A fresh list is assigned and filled, so the static queue holds the selected
                // reels without sharing the adapter's mlist object.
                LargeMediaDownloadService.reelList = new ArrayList<>();
                LargeMediaDownloadService.reelList.addAll(fragment.getReelsAdapter().mlist);
                // The sub-directory names from the view model travel as intent extras under the
                // keys subdir and subinnerdir.
                intent.putExtra("subdir", fragment.getPreviewsViewModel().getSubDir());
                intent.putExtra("subinnerdir", fragment.getPreviewsViewModel().getSubInnerDir());
                fragment.requireContext().startService(intent);
                // After the service starts, selection mode ends and the toolbar title returns to
                // the sub-directory plus " Reels", for example "travel Reels".
                fragment.getReelsAdapter().resetreelsmultipleselection();
                fragment.getPreviewsViewModel().multiSelectMode.setValue(Boolean.FALSE);
                fragment.getUiController().setToolbarTitleText(fragment.getPreviewsViewModel().getSubDir() + " Reels");
            }
            // Already running: hand the queue to the running download
            if (LargeMediaDownloadService.serviceState == 1) {
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.reelList, new IgReelsUpdateDownloadAction(fragment));
            }
        }
    }
}
