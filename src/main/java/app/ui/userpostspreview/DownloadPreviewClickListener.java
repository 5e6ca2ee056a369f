/*
 * Handles a tap on the post preview by storing the post's media link in the view model's
 * selectedMediaLink and then navigating to a media player with a mediaplayer built from that link.
 * The directions depend on preview.getSinglemediaui(): when it is true, single-media directions
 * are tried first, and when it is false, the user-posts directions to the general media player are
 * used.
 */
package app.ui.userpostspreview;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import app.home.ui.ActionHomeToMediaPlayerArgs;
import app.singlemedia.home.MediaPlayerArgs;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadPreviewClickListener implements View.OnClickListener {
    public final viewanddownloadpreview preview;

    public DownloadPreviewClickListener(viewanddownloadpreview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        viewanddownloadpreview preview = this.preview;
        int initMarker = viewanddownloadpreview.INIT_MARKER;
        Intrinsics.checkNotNullParameter(preview, "this$0");
        MutableLiveData<String> selectedMediaLink = preview.getViewModel().selectedMediaLink;
        String mediaLink = preview.getPost().mediaLink;
        // A null link throws here, before the view model is updated or any navigation starts.
        Intrinsics.checkNotNull(mediaLink);
        // The link is stored before any branch navigates, so it stays set even if the navigation
        // that follows fails.
        selectedMediaLink.setValue(mediaLink);

        NavDirections directions;
        String expression;
        if (preview.getSinglemediaui()) {
            // Falls back to the home fragment route when the single media route fails
            try {
                String link = preview.getPost().mediaLink;
                Intrinsics.checkNotNull(link);
                // Both single-media routes build the same five-argument mediaplayer; the
                // user-posts route uses the four-argument form with true as its last value.
                MediaPlayerArgs actionSingleMediaHome2To = new MediaPlayerArgs(new mediaplayer(true, "postvideo", link, false, 8), null);
                Intrinsics.checkNotNullExpressionValue(actionSingleMediaHome2To,
                        "actionSingleMediaHome2To\u2026                        )");
                NavHostFragment.findNavController(preview).navigate(actionSingleMediaHome2To);
                // Returning here skips the shared navigate call at the end, which serves only the
                // fallback and user-posts routes.
                return;
            } catch (Exception ignored) {
                String link = preview.getPost().mediaLink;
                Intrinsics.checkNotNull(link);
                directions = new ActionHomeToMediaPlayerArgs(new mediaplayer(true, "postvideo", link, false, 8), null);
                expression = "actionHomeFragmentToGene\u2026                        )";
            }
        } else {
            String link = preview.getPost().mediaLink;
            Intrinsics.checkNotNull(link);
            directions = new ActionToGeneralMediaPlayer(new mediaplayer(true, "postvideo", link, true), null);
            expression = "actionUserPostsViewAndDo\u2026                        )";
        }
        Intrinsics.checkNotNullExpressionValue(directions, expression);
        NavHostFragment.findNavController(preview).navigate(directions);
    }
}
