package app.singlemedia.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.R$id;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.DataState.ApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the translation screen for the loaded post, with its caption under "caption".
 */
public final class TranslationClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View view) {
        SingleMediaHome host = this.host;
        host.getVibrateExtension().vibrate(false);
        Context context = host.requireContext();
        b.a.a.c dialog = new b.a.a.c(context, null, 2);
        dialog.t = false;
        b.a.a.d.b(dialog, R.layout.translation, null, false, false, false, false, 62);
        Bundle bundle = new Bundle();
        ApiResult result = host.getViewModel().postResult.d();
        singlePostModelFromLink post;
        if (result != null) {
            post = (singlePostModelFromLink) result.data;
        } else {
            post = null;
        }
        // Throws NullPointerException when no post result is loaded. The dialog built above is not
        // used after that point.
        Intrinsics.checkNotNull(post);
        bundle.putString("caption", post.caption);
        boolean fromHome = host.fromHome;
        // fromHome selects the action id for the screen the host was reached from. This matches
        // the caption listener.
        R$id.e(host)
                .l(fromHome ? R.id.action_home_fragment_to_translation : R.id.action_singleMediaHome2_to_translation, bundle,
                null);
    }

    public TranslationClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
