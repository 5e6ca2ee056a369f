/*
 * Click listener that calls onPreviewAction on the fragment it was built with, whatever view was
 * tapped.
 */
package app.ui.singlepostpreview;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewActionClickListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public PreviewActionClickListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // No work happens here beyond the null check; onPreviewAction decides what the tap does.
        fragment.onPreviewAction();
    }
}
