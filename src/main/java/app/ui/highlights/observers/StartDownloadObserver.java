/*
 * Starts a download of the selected highlights when its Boolean signal is true. It confirms with a
 * dialog, then acts on the download service's static state. It either launches the service with a
 * fresh copy of the selection, or passes the current static list to the service's companion with
 * an update action. Selection state is shared through the adapter and the service's static fields.
 */
package app.ui.highlights.observers;

import android.content.Context;
import android.content.Intent;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.HighlightsUpdateDownloadAction;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class StartDownloadObserver implements Observer {
    public final AllhighlightsOfIndividual fragment;

    public StartDownloadObserver(AllhighlightsOfIndividual fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        Boolean it = (Boolean) o;
        if (it) {
            Boolean falseValue = Boolean.FALSE;
            // The start flag is lowered first, before any checks, so an empty selection still uses
            // up the request.
            fragment.getViewModel().getMultistartdownload().setValue(falseValue);
            if (fragment.getAdapter().selectedItems.size() > 0) {
                Context context = fragment.requireContext();
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(null, "Download Started");
                dialog.message(null, "See Notification for Downloading Status", null);
                dialog.positiveButton(null, fragment.getString(R.string.ok), null);
                dialog.show();
                // Service idle: start it with the selected highlights
                if (LargeMediaDownloadService.serviceState == 0) {
                    Context serviceContext = fragment.requireContext();
                    Intent intent = new Intent(serviceContext, LargeMediaDownloadService.class);
                    LargeMediaDownloadService.highlightList = new ArrayList<>();
                    // addAll copies the adapter's items into a new list before clearSelection runs
                    // below, so clearing the adapter does not empty the list the service reads.
                    LargeMediaDownloadService.highlightList.addAll(fragment.getAdapter()
                            .items);
                    intent.setAction("START_MULTIPLE_HIGHLIGHT_SERVICE");
                    // The full name and username become the download's subdir and subinnerdir
                    // extras.
                    intent.putExtra("subdir", fragment.getViewModel().getFull_name());
                    intent.putExtra("subinnerdir", fragment.getViewModel().getUsername());
                    fragment.requireContext()
                            .startService(intent);
                    // After the service is started, the selection is cleared, multiselection is
                    // switched off and the title reverts. This matches ResetOnSignalObserver
                    // except that the delete flag is left alone.
                    fragment.getAdapter().clearSelection();
                    fragment.getViewModel().getMulticlear().setValue(falseValue);
                    fragment.getMainActivity().setToolbarTitleText(fragment.getViewModel().getFull_name() + " Highlights");
                }

                // State 1 hands the current static list to isListEmptied with an action bound to
                // this fragment. Any state other than 0 or 1 gets only the dialog.
                if (LargeMediaDownloadService.serviceState == 1) {
                    LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.highlightList,
                            new HighlightsUpdateDownloadAction(fragment));
                }
            }
        }

    }
}
