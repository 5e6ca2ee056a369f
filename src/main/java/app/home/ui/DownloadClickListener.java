/*
 * Starts a download of the post behind the link typed on the home screen. A click vibrates and
 * hides the cursor. For non-empty text it either starts LargeMediaDownloadService with the post
 * loaded by SingleMediaPostFromLinkViewModel, or, when the service's static state is 1, shows the
 * dialog and hands the existing post list to isListEmptied. The post reaches the service through
 * the static LargeMediaDownloadService.postList. The view model's lastLink is updated so
 * PasteLinkClickListener will not reopen the same link.
 */
package app.home.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.billing.dialog.VibrateExtension;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.DefaultHomeScreenViewModel;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.StartDownloadAction;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel;

import java.util.ArrayList;

public final class DownloadClickListener implements android.view.View.OnClickListener {

    public DownloadClickListener(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onClick(View view) {
        Home_fragment homeFragment = this.homeFragment;
        VibrateExtension vibrate = homeFragment.vibrate;
        vibrate.vibrate2(false);
        EditText linkInput = homeFragment.linkInput;
        if (linkInput != null) {
            linkInput.setCursorVisible(false);
        }
        EditText input = homeFragment.linkInput;
        String link = String.valueOf(input != null ? input.getText() : null);
        // Empty text skips everything and shows the invalid-link toast from the else branch.
        if (link.length() > 0) {
            Context context = homeFragment.requireContext();
            // The dialog is built here and shown only once a start or notifyBusy call is made.
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Download Started");
            dialog.message(null, "See Notification for Downloading Status", null);
            dialog.positiveButton(null, homeFragment.getString(R.string.ok), null);
            // Status 0 starts the service and status 1 calls notifyBusy. Any other value does
            // neither.
            if (LargeMediaDownloadService.serviceState == 0) {
                Context serviceContext = homeFragment.requireContext();
                Intent intent = new Intent(serviceContext, LargeMediaDownloadService.class);
                intent.setAction("START_MULTIPLE_SERVICE");
                ArrayList<lifetimevolleymodel> list = new ArrayList<>();
                // The post must already have been fetched by the single-media screen. With no info
                // or no post, name stays null and the user is asked to wait.
                SingleMediaPostFromLinkViewModel.PostInfo info = SingleMediaPostFromLinkViewModel.loadedPostInfo;
                ComponentName name;
                if (info != null) {
                    singlePostModelFromLink post = info.singlePost;
                    if (post != null) {
                        DefaultHomeScreenViewModel model1 = homeFragment.getViewModel();
                        model1.full_name = info.fullName;
                        DefaultHomeScreenViewModel model2 = homeFragment.getViewModel();
                        model2.useriid = info.userId;
                        // On this path the list holds exactly this one post, copied field by field
                        // from the loaded model.
                        list.add(new lifetimevolleymodel(post.postID, post.isVideo, post.takenAt, post.displayUrl, post.videoUrl, post.isSidecar, post.sidecar, post.shortcode, post.caption));
                        DefaultHomeScreenViewModel model3 = homeFragment.getViewModel();
                        // PasteLinkClickListener compares against this recorded link, so pasting
                        // the same link again is ignored.
                        model3.lastLink = String.valueOf(homeFragment.getViewModel().getLink());
                        // The list is put on the static field before startService, so it is in
                        // place before the intent is handled. The full name and user id travel as
                        // the subdir and subinnerdir extras.
                        LargeMediaDownloadService.postList = list;
                        intent.putExtra("subdir", homeFragment.getViewModel().full_name);
                        intent.putExtra("subinnerdir", homeFragment.getViewModel().useriid);
                        name = homeFragment.requireContext().startService(intent);
                    } else {
                        name = null;
                    }
                } else {
                    name = null;
                }
                // startService returns null when the service cannot be found, and that case shares
                // the wait toast with the missing-post case.
                if (name == null) {
                    Toast.makeText(homeFragment.requireContext(), "Wait for post to load", 0).show();
                } else {
                    dialog.show();
                }
            }
            // This is a separate if, not an else, so the static state is read again after the
            // start branch has run.
            if (LargeMediaDownloadService.serviceState == 1) {
                dialog.show();
                LargeMediaDownloadService.Companion.isListEmptied(LargeMediaDownloadService.postList, new StartDownloadAction(homeFragment));
            }
        } else {
            Toast.makeText(homeFragment.requireContext(), homeFragment.getString(R.string.invalidlink), 0).show();
        }
    }

    public final Home_fragment homeFragment;
}
