package app.ui.singlepostpreview;

import android.content.Context;
import android.view.View;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview$share$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview$share$1$2;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview$share$1$3;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the options, then shows a "Choose Method" dialog listing share methods suited to the post.
 */
public final class SharePostClickListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public SharePostClickListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;

        Intrinsics.e(fragment, "this$0");
        fragment.getViewModel().setOptionsVisible(false);
        List l;
        // A post with multiple media gets separate options for the selected item and for all
        // items. Otherwise one media option follows "Share Link".
        if (Intrinsics.a(fragment.getPost().hasMultipleMedia, Boolean.TRUE)) {
            l = ArraysKt___ArraysJvmKt.G(new String[]{"Share Link", "Share selected Media", "Share all Media"});
        } else {
            l = ArraysKt___ArraysJvmKt.G(new String[]{"Share Link", "Share Media"});
        }

        Context context = fragment.M0();
        Intrinsics.d(context, "requireContext()");
        // The dialog is built on the fragment's context, so it is tied to that context.
        b.a.a.c d = new b.a.a.c(context, null, 2);
        d.h(null, "Choose Method");
        if (l == null) {
            Intrinsics.l("l");
            throw null;
        }
        // The selection handler is given this fragment, so choices act on the current post.
        b.a.a.g.a.a(d, null, l, null, 0, false, 0, 0, new Singlepostpreview$share$1$1(fragment), 124);
        d.e(null, fragment.U(R.string.ok), Singlepostpreview$share$1$2.s);
        d.d(null, fragment.U(R.string.Cancel), Singlepostpreview$share$1$3.s);
        d.show();
    }
}
