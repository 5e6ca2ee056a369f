/*
 * Handles the download control of SingleMediaHome in one of two modes, chosen by host.fromHome.
 * Outside the home screen it shows a notice dialog. It then either starts
 * LargeMediaDownloadService with the current post and folder names, or, when the service's static
 * serviceState is 1, hands the existing postList to isListEmptied with a StartDownloadAction. On
 * the home screen it instead swaps which of two toggle texts is visible and posts the matching
 * Boolean to the static DefaultHomeScreenViewModel.labelToggle LiveData.
 */
package app.singlemedia.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.instastorytale.R;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.DefaultHomeScreenViewModel;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.StartDownloadAction;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View view) {
        SingleMediaHome host = this.host;
        host.getVibrateExtension().vibrate2(false);
        if (!host.fromHome) {
            Context context = host.requireContext();
            // The dialog only informs the user: its OK button has no action, and it is shown
            // before serviceState is checked, so it appears whether or not a new start request
            // follows.
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Download Started");
            dialog.message(null, "See Notification for Downloading Status", null);
            dialog.positiveButton(null, host.getString(R.string.ok), null);
            dialog.show();
            // Only start the service when no download is running yet.
            if (LargeMediaDownloadService.serviceState == 0) {
                Context serviceContext = host.requireContext();
                Intent intent = new Intent(serviceContext, LargeMediaDownloadService.class);
                intent.setAction("START_MULTIPLE_SERVICE");
                // The list holds at most one entry, built from the loaded post; when the result is
                // not a success or carries no post, the list stays empty and the service is still
                // started.
                ArrayList<lifetimevolleymodel> list = new ArrayList<>();
                InstagramApiResult result = host.getViewModel().singlePostResult.getValue();
                if (result instanceof InstagramApiResult.ApiSuccess) {
                    singlePostModelFromLink post = (singlePostModelFromLink) ((InstagramApiResult.ApiSuccess) result).data;
                    if (post != null) {
                        list.add(new lifetimevolleymodel(post.postID, post.isVideo, post.takenAt, post.displayUrl, post.videoUrl, post.isSidecar, post.sidecar, post.shortcode, post.caption));
                    }
                }
                // Replaces whatever list the service's static field held, and is assigned before
                // startService is called.
                LargeMediaDownloadService.postList = list;
                String fullName = host.getViewModel().full_name;
                // full_name and useriid are read as late-initialised view model fields; if either
                // is still null this throws UninitializedPropertyAccessException and startService
                // is never reached.
                if (fullName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("full_name");
                    throw null;
                }
                intent.putExtra("subdir", fullName);
                String userId = host.getViewModel().useriid;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("useriid");
                    throw null;
                }
                intent.putExtra("subinnerdir", userId);
                host.requireContext().startService(intent);
            }
            // When serviceState is 1, the current static postList, not a freshly built one, is
            // passed to isListEmptied together with a StartDownloadAction bound to the host.
            if (LargeMediaDownloadService.serviceState == 1) {
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.postList, new StartDownloadAction(host));
            }
        } else {
            TextView firstText = host.firstToggleText;
            // firstVisible is 1 only when the first text exists and is VISIBLE (0). Example: if
            // the first text is shown, it is hidden, the second is shown (GONE is 8) and TRUE is
            // posted; if it is missing, INVISIBLE or GONE, the first is shown, the second hidden
            // and FALSE posted.
            int firstVisible = firstText == null || firstText.getVisibility() != 0 ? 0 : 1;
            TextView toggledText = host.firstToggleText;
            MutableLiveData<Boolean> liveData;
            Boolean value;
            if (firstVisible != 0) {
                if (toggledText != null) {
                    toggledText.setVisibility(8);
                }
                TextView secondText = host.secondToggleText;
                if (secondText != null) {
                    secondText.setVisibility(0);
                }
                liveData = DefaultHomeScreenViewModel.labelToggle;
                value = Boolean.TRUE;
            } else {
                if (toggledText != null) {
                    toggledText.setVisibility(0);
                }
                TextView secondText = host.secondToggleText;
                if (secondText != null) {
                    secondText.setVisibility(8);
                }
                liveData = DefaultHomeScreenViewModel.labelToggle;
                value = Boolean.FALSE;
            }
            liveData.setValue(value);
        }
    }

    public DownloadClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
