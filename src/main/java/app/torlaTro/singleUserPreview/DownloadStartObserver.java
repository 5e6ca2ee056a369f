/*
 * Reacts to the download trigger on the single-user story preview. When the value turns true and
 * at least one item is selected, it resets the trigger, shows a "download started" dialog and
 * passes the media to the background download service. The service's static serviceState picks the
 * path. At 0, a new service start is sent with the list and the folder extras, then the selection,
 * the select-all flag and the title are reset. At 1, the running service's list is checked through
 * isListEmptied, with a callback into the fragment.
 */
package app.torlaTro.singleUserPreview;

import android.content.Context;
import android.content.Intent;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.SinglestorypreviewMultipleclickAction;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final  class DownloadStartObserver implements Observer {
    public final Singlestorypreview fragment;

    public DownloadStartObserver(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        Boolean bool = (Boolean) obj;

        int i = Singlestorypreview.TAG_VALUE;
        Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Both conditions must hold, so a false value or an empty selection falls through without
        // a dialog or a download.
        if (bool.booleanValue() && singlestorypreview.adapter().selectedItems.size() > 0) {
            // LiveData.setValue delivers at once to active observers, so this re-enters onChanged
            // with false, which the guard above ignores.
            singlestorypreview.viewModel().downloadLive.setValue(Boolean.FALSE);
            Context context = singlestorypreview.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, singlestorypreview.getString(R.string.download_started));
            dialog.message(null, singlestorypreview.getString(R.string.see_download_notification), null);
            dialog.positiveButton(null, singlestorypreview.getString(R.string.ok), null);
            dialog.show();
            LargeMediaDownloadService largeMediaDownloadService = LargeMediaDownloadService.instance;
            if (LargeMediaDownloadService.serviceState == 0) {
                Context context2 = singlestorypreview.requireContext();
                Intent intent = new Intent(context2, LargeMediaDownloadService.class);
                intent.setAction("START_STORY_MULTIPLE_SERVICE");
                // The service gets a fresh static list filled from the adapter's whole mediaList,
                // not from selectedItems; the selection only gates entry above.
                LargeMediaDownloadService.storyList = new ArrayList();
                LargeMediaDownloadService.storyList.addAll(singlestorypreview.adapter().mediaList);
                intent.putExtra("subdir", singlestorypreview.subDir());
                intent.putExtra("subinnerdir", singlestorypreview.subInnerDir());
                singlestorypreview.requireContext().startService(intent);
                // Clearing the selection and setting selectAllLive to false puts the screen back
                // to normal mode. The title becomes, for example, "name Stories".
                singlestorypreview.adapter().clearSelection();
                singlestorypreview.viewModel().selectAllLive.setValue(Boolean.FALSE);
                singlestorypreview.uiListener().setScreenTitle(singlestorypreview.subDir() + ' ' + singlestorypreview.getString(R.string.Stories));
            }

            // This is a separate check rather than an else, so serviceState is read again after
            // the start branch has run.
            if (LargeMediaDownloadService.serviceState == 1) {
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.storyList, new SinglestorypreviewMultipleclickAction(singlestorypreview));
            }

        }
    }
}
