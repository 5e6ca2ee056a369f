/*
 * Handles a tap that copies a caption. It first makes the fragment's notice text visible if that
 * view exists, then passes the caption to the fragment's ContextDependentMethods for copying to
 * the clipboard. The fragment and the caption are both fixed when the listener is built.
 */
package app.ui.showcaption;

import android.view.View;
import android.widget.TextView;

import app.framework.context.ContextDependentMethods;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCaptionClickListener implements View.OnClickListener {
    public final Showcaption captionFragment;
    public final String caption;

    public ShowCaptionClickListener(Showcaption captionFragment, String caption) {
        this.captionFragment = captionFragment;
        this.caption = caption;
    }

    @Override
    public final void onClick(View view) {
        Showcaption captionFragment = this.captionFragment;
        String caption = this.caption;
        // Static read that triggers class initialization
        int unused = Showcaption.initMarker;

        Intrinsics.checkNotNullParameter(captionFragment, "this$0");
        Intrinsics.checkNotNullParameter(caption, "$caption");

        // noticeText may be null, for example before the view is bound, so the visibility change
        // is skipped instead of failing; 0 is View.VISIBLE.
        TextView textView = captionFragment.noticeText;
        if (textView != null) {
            textView.setVisibility(0);
        }
        // contextDependentMethods must be set before any click; otherwise an
        // uninitialized-property exception is thrown and nothing is copied, though the notice may
        // already be visible.
        ContextDependentMethods contextDependentMethods = captionFragment.contextDependentMethods;
        if (contextDependentMethods != null) {
            contextDependentMethods.copyToClipboard(caption);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contextDependentMethods");
            throw null;
        }
    }
}
