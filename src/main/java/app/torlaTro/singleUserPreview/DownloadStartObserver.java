package app.torlaTro.singleUserPreview;

import android.content.Context;
import android.content.Intent;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview$multipleclick$2$2;

import g.r.Observer;

import java.util.ArrayList;

/**
 * Starts a multi-item download when the observed flag is true and at least one item is selected.
 */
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
        k.k.b.Intrinsics.e(singlestorypreview, "this$0");
        k.k.b.Intrinsics.d(bool, "it");
        // With nothing selected, the flag stays as it is and no dialog appears.
        if (bool.booleanValue() && singlestorypreview.adapter().selectedItems.size() > 0) {
            // The flag is reset first, so another true is needed for another download. The FALSE
            // it sends back here fails the check above.
            singlestorypreview.viewModel().downloadLive.i(Boolean.FALSE);
            Context context = singlestorypreview.M0();
            k.k.b.Intrinsics.d(context, "requireContext()");
            b.a.a.c dialog = new b.a.a.c(context, null, 2);
            dialog.h(null, singlestorypreview.U(R.string.download_started));
            b.a.a.c.c(dialog, null, singlestorypreview.U(R.string.see_download_notification), null, 4);
            b.a.a.c.f(dialog, null, singlestorypreview.U(R.string.ok), null, 4);
            dialog.show();
            LargeMediaDownloadService largeMediaDownloadService = LargeMediaDownloadService.INSTANCE;
            // Mode 0 starts the service with a new pending list. Mode 1 queues the pending files.
            // Any other mode only shows the dialog.
            if (LargeMediaDownloadService.downloadMode == 0) {
                Context context2 = singlestorypreview.M0();
                Intent intent = new Intent(context2, LargeMediaDownloadService.class);
                intent.setAction("START_STORY_MULTIPLE_SERVICE");
                // The pending list is replaced before it is filled, so files from an earlier
                // request are not carried over.
                LargeMediaDownloadService.setPendingFiles(new ArrayList());
                LargeMediaDownloadService.pendingFiles.addAll(singlestorypreview.adapter().mediaList);
                intent.putExtra("subdir", singlestorypreview.subDir());
                intent.putExtra("subinnerdir", singlestorypreview.subInnerDir());
                singlestorypreview.M0().startService(intent);
                singlestorypreview.adapter().clearSelection();
                singlestorypreview.viewModel().selectAllLive.i(Boolean.FALSE);
                singlestorypreview.uiListener().setScreenTitle(singlestorypreview.subDir() + ' ' + singlestorypreview.U(R.string.Stories));
            }

            // On this path the pending files go to the queue as they are, and selection and title
            // are not reset.
            if (LargeMediaDownloadService.downloadMode == 1) {
                LargeMediaDownloadService.enqueueAll(LargeMediaDownloadService.pendingFiles, new Singlestorypreview$multipleclick$2$2(singlestorypreview));
            }

        }
    }
}
