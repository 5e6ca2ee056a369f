/*
 * Opens the menu's item outside the menu, by type. Highlights and stories call
 * SharedFunctionsProvider.openMediaLink with the media id, the video flag and a callback object.
 * igtv and reels instead build a web URL from the media id and emit it on the menu view model's
 * urlEvents. The menu state is set closed first, and the dialog is dismissed at the end whatever
 * the type, including an unknown or null one.
 */
package app.ui.mediacontentmenu;

import android.content.Context;
import android.view.View;

import com.app.instastorytale.Utils.SharedFunctionsProvider;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.NoOpAction31;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.NoOpAction32;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.NoOpAction33;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenuViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OpenExternalClickListener implements View.OnClickListener {
    public final MediaContentMenu menu;

    public OpenExternalClickListener(final MediaContentMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final View view) {
        MediaContentMenu menu = this.menu;
        menu.getMenuState().setOpen(false);
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "highlights")) {
            // The two branches differ only in the literal video flag and the callback object; the
            // stories branch below passes the flag through directly.
            if (menu.getArgs().getMediaContentMenuInfo().isVideo) {
                SharedFunctionsProvider provider = menu.getSharedFunctionsProvider();
                String mediaId = menu.getArgs().getMediaContentMenuInfo().mediaId;
                Context context = menu.requireContext();
                provider.openMediaLink(mediaId, true, context, NoOpAction31.INSTANCE);
            } else {
                SharedFunctionsProvider provider = menu.getSharedFunctionsProvider();
                String mediaId = menu.getArgs().getMediaContentMenuInfo().mediaId;
                Context context = menu.requireContext();
                provider.openMediaLink(mediaId, false, context, NoOpAction32.INSTANCE);
            }
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "stories")) {
            SharedFunctionsProvider provider = menu.getSharedFunctionsProvider();
            String mediaId = menu.getArgs().getMediaContentMenuInfo().mediaId;
            boolean isVideo = menu.getArgs().getMediaContentMenuInfo().isVideo;
            Context context = menu.requireContext();
            provider.openMediaLink(mediaId, isVideo, context, NoOpAction33.INSTANCE);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "igtv")) {
            MediaContentMenuViewModel viewModel = (MediaContentMenuViewModel) menu.getViewmodel();
            // For mediaId "abc" the URL path ends in "/tv/abc/"; a null id is joined as the text
            // "null".
            String url = "https://www.instagram.com/tv/" + menu.getArgs().getMediaContentMenuInfo().mediaId + '/';
            viewModel.urlEvents.emit(url);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "reels")) {
            MediaContentMenuViewModel viewModel = (MediaContentMenuViewModel) menu.getViewmodel();
            // Same form as igtv but with the reels path, so "abc" gives a path ending in
            // "/reels/abc/".
            String url = "https://www.instagram.com/reels/" + menu.getArgs().getMediaContentMenuInfo().mediaId + '/';
            viewModel.urlEvents.emit(url);
        }
        // Runs after the emit call, so the event is sent while the fragment is still shown.
        menu.dismiss();
    }
}
