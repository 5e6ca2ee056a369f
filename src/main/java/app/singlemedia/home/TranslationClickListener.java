/*
 * Handles a tap on the translation control of SingleMediaHome. After a short vibration it builds a
 * non-cancelable MaterialDialog with the translation layout. It then reads the host's current post
 * result. Only for a successful result carrying a post does it navigate to the translation screen,
 * with the caption in a bundle. The navigation action depends on whether the host was opened from
 * the home screen.
 */
package app.singlemedia.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

public final class TranslationClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View view) {
        SingleMediaHome host = this.host;
        host.getVibrateExtension().vibrate2(false);
        Context context = host.requireContext();
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        // cancelable(false) keeps the back key and taps outside the dialog from dismissing it.
        dialog.cancelable(false);
        // Sets R.layout.translation as the dialog body, with scrolling and the other optional
        // layout flags all turned off.
        DialogCustomViewExtKt.customView(dialog, R.layout.translation, null, false, false, false, false);
        Bundle bundle = new Bundle();
        InstagramApiResult result = host.getViewModel().singlePostResult.getValue();
        singlePostModelFromLink post;
        if (result instanceof InstagramApiResult.ApiSuccess) {
            post = (singlePostModelFromLink) ((InstagramApiResult.ApiSuccess) result).data;
        } else {
            post = null;
        }
        // Returns without navigating when no post result is loaded. The dialog built above is not
        // used after that point.
        if (post == null) {
            return;
        }
        // Uses the key "caption", as CaptionClickListener does; a null caption is stored in the
        // bundle as null.
        bundle.putString("caption", post.caption);
        boolean fromHome = host.fromHome;
        NavHostFragment.findNavController(host)
                .navigate(fromHome ? R.id.action_home_fragment_to_translation : R.id.action_singleMediaHome2_to_translation, bundle,
                null);
    }

    public TranslationClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
