/*
 * Opens a single-choice dialog for sharing the post shown in SingleMediaHome. The options depend
 * on whether the loaded post is a sidecar. A successful result whose isSidecar is exactly TRUE
 * gets three choices. Anything else, including a null result, a failure or a null flag, gets two.
 * ShareOrSaveChoice, bound to the host, handles the chosen option.
 */
package app.singlemedia.home;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import app.billing.dialog.VibrateExtension;

import com.app.instastorytale.R;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.ShareOrSaveChoice;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.NoOpDialogAction2;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.NoOpDialogAction3;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View v) {
        SingleMediaHome host = this.host;
        VibrateExtension vibrateExtension = host.getVibrateExtension();
        boolean isSidecar = false;
        vibrateExtension.vibrate2(false);
        InstagramApiResult result = host.getViewModel().singlePostResult.getValue();
        if (result != null) {
            singlePostModelFromLink post = result instanceof InstagramApiResult.ApiSuccess ? (singlePostModelFromLink) ((InstagramApiResult.ApiSuccess) result).data : null;
            if (post != null) {
                // areEqual against Boolean.TRUE treats a null isSidecar as false instead of
                // unboxing it.
                isSidecar = Intrinsics.areEqual(post.isSidecar, Boolean.TRUE);
            }
        }
        // Posts with several media items offer sharing the selected one or all of them.
        List list = isSidecar ? ArraysKt.asList(new String[]{"Share Link", "Share selected Media", "Share all Media"})
                : ArraysKt.asList(new String[]{"Share Link", "Share Media"});
        Context context = host.requireContext();
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Choose Method");
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("l");
            throw null;
        }
        // The initial selection of -1 leaves no item checked, and the true flag makes the dialog
        // deliver the choice to ShareOrSaveChoice only when OK is pressed; the two trailing -1
        // values keep the default check colours.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, list, null, -1, true, -1, -1, new ShareOrSaveChoice(host));
        // The OK and Cancel buttons get no-op actions of their own, so the share work happens only
        // in the selection callback.
        dialog.positiveButton(null, host.getString(R.string.ok), NoOpDialogAction2.INSTANCE);
        dialog.negativeButton(null, host.getString(R.string.Cancel), NoOpDialogAction3.INSTANCE);
        dialog.show();
    }

    public ShareClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
