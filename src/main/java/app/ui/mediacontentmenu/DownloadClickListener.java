/*
 * Handles the download entry of the media content menu: it marks the menu closed, then starts a
 * download chosen by the menu info's type string. Stories and highlights go through
 * SharedFunctionsProvider.downloadMedia with type-specific callback objects. Reels are handed to
 * LargeMediaDownloadService through its static reelList and an intent. The type checks are
 * independent ifs. Whatever the type, including an unknown or null one, a toast is shown and the
 * menu is dismissed.
 */
package app.ui.mediacontentmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.instastorytale.Utils.SharedFunctionsProvider;
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.NoOpAction11;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.EmitSingleUserStoryAction;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.NoOpAction13;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.EmitAllHighlightsAction;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.StartReelsDownloadAction;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;

import java.util.ArrayList;

import app.reels.preview.state.PreviewsResult;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final MediaContentMenu menu;

    public DownloadClickListener(final MediaContentMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final View view) {
        MediaContentMenu menu = this.menu;
        menu.getMenuState().setOpen(false);
        // Intrinsics.areEqual tolerates null, so a menu info without a type simply matches none of
        // the branches.
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "stories")) {
            SharedFunctionsProvider provider = menu.getSharedFunctionsProvider();
            String mediaId = menu.getArgs().getMediaContentMenuInfo().mediaId;
            boolean isVideo = menu.getArgs().getMediaContentMenuInfo().isVideo;
            String username = menu.getArgs().getMediaContentMenuInfo().username;
            String fullName = menu.getArgs().getMediaContentMenuInfo().fullName;
            NoOpAction11 callback = NoOpAction11.INSTANCE;
            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // before any download starts.
            Context context = menu.requireContext();
            // Kotlin default-argument call; the last value is the mask of the omitted parameters
            SharedFunctionsProvider.downloadMedia$default(provider, mediaId, isVideo, false, username, fullName, false,
                    callback, context, new EmitSingleUserStoryAction(menu), true,
                    menu.getArgs().getMediaContentMenuInfo().downloadUrl, null, 2048);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "highlights")) {
            boolean isVideo = menu.getArgs().getMediaContentMenuInfo().isVideo;
            SharedFunctionsProvider provider = menu.getSharedFunctionsProvider();
            String mediaId = menu.getArgs().getMediaContentMenuInfo().mediaId;
            String username = menu.getArgs().getMediaContentMenuInfo().username;
            String fullName = menu.getArgs().getMediaContentMenuInfo().fullName;
            NoOpAction13 callback = NoOpAction13.INSTANCE;
            Context context = menu.requireContext();
            // Unlike the stories call, no download URL is passed, and the larger mask leaves more
            // trailing parameters to their defaults.
            SharedFunctionsProvider.downloadMedia$default(provider, mediaId, isVideo, false, username, fullName, false,
                    callback, context, new EmitAllHighlightsAction(menu), false, null, null, 3584);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "reels")) {
            // A new service start happens only while serviceState is 0; the list is rebuilt from
            // the previews view model each time.
            if (LargeMediaDownloadService.serviceState == 0) {
                Intent intent = new Intent(menu.requireContext(), LargeMediaDownloadService.class);
                intent.setAction("START_REELS_MULTIPLE_SERVICE");
                ArrayList list = new ArrayList<>();
                // The list stays empty when the view model has no result yet or the result has no
                // items.
                PreviewsResult result = ((InstagramPreviewsViewModel) menu.getInstagramPreviewsViewModel()).previewsResult.getValue();
                if (result != null) {
                    Iterable reels = result.items;
                    if (reels != null) {
                        // only the reel shown in this menu is queued
                        ArrayList matching = new ArrayList<>();
                        for (Object item : reels) {
                            // Items match by mediaId. Every item with the same id is added, so
                            // duplicates in the previews list are queued more than once.
                            if (Intrinsics.areEqual(((reelsadaptermodel) item).mediaId, menu.getArgs().getMediaContentMenuInfo().mediaId)) {
                                matching.add(item);
                            }
                        }
                        list.addAll(matching);
                    }
                }
                // The reels are passed through this static field rather than through the intent,
                // so the field is assigned before startService is called.
                LargeMediaDownloadService.reelList = list;
                intent.putExtra("subdir", menu.getArgs().getMediaContentMenuInfo().fullName);
                intent.putExtra("subinnerdir", menu.getArgs().getMediaContentMenuInfo().username);
                menu.requireContext().startService(intent);
            }
            // Checked after the start branch. For any serviceState other than 0 or 1, no reel work
            // is done, but the toast below still appears.
            if (LargeMediaDownloadService.serviceState == 1) {
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.reelList, new StartReelsDownloadAction(menu));
            }
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(menu.requireContext(), "Download Started", 0).show();
        menu.dismiss();
    }
}
