package app.singlemedia.home;

import android.content.Context;
import android.view.View;

import app.billing.dialog.VibrateExtension;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.DataState.ApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$5$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$5$1$2;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$onViewCreated$5$1$3;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a single-choice list of share methods for the loaded post. Sidecar posts get an extra
 * option.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View v) {
        SingleMediaHome host = this.host;
        VibrateExtension vibrateExtension = host.getVibrateExtension();
        // Starts false, so a missing result, a missing post or a null isSidecar all get the
        // two-option list.
        boolean isSidecar = false;
        vibrateExtension.vibrate(false);
        ApiResult result = host.getViewModel().postResult.d();
        if (result != null) {
            singlePostModelFromLink post = (singlePostModelFromLink) result.data;
            if (post != null) {
                // areEqual against TRUE treats a null isSidecar as false without unboxing it.
                isSidecar = Intrinsics.areEqual(post.isSidecar, Boolean.TRUE);
            }
        }
        // Posts with several media items offer sharing the selected one or all of them.
        List list = isSidecar ? ArraysKt___ArraysJvmKt.G(new String[]{"Share Link", "Share selected Media", "Share all Media"})
                : ArraysKt___ArraysJvmKt.G(new String[]{"Share Link", "Share Media"});
        Context context = host.requireContext();
        b.a.a.c dialog = new b.a.a.c(context, null, 2);
        dialog.h(null, "Choose Method");
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("l");
            throw null;
        }
        // Option positions come from the arrays above. Reordering them changes which index each
        // label reaches the choice handler with.
        b.a.a.g.a.a(dialog, null, list, null, 0, false, 0, 0, new SingleMediaHome$onViewCreated$5$1$1(host), 124);
        // The OK and Cancel handlers are shared INSTANCE objects, not bound to host.
        dialog.e(null, host.U(R.string.ok), SingleMediaHome$onViewCreated$5$1$2.INSTANCE);
        dialog.d(null, host.U(R.string.Cancel), SingleMediaHome$onViewCreated$5$1$3.INSTANCE);
        dialog.show();
    }

    public ShareClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
