/*
 * Click listener that passes every tap to the held fragment's onPreviewAction and ignores which
 * view was clicked.
 */
package app.ui.singlepostpreview;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewActionAltClickListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public PreviewActionAltClickListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;
        Intrinsics.e(fragment, "this$0");
        // The tap's whole effect is in Singlepostpreview.onPreviewAction; this class only binds
        // the fragment.
        fragment.onPreviewAction();
    }
}
