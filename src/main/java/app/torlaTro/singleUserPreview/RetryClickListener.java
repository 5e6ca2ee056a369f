/*
 * Click handler for the retry image. It hides the error text and the retry image, then asks the
 * view model to fetch the reels again, using the view model's storyId, the fragment's searchMode
 * and the position from the navigation arguments.
 */
package app.torlaTro.singleUserPreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import app.ui.stories.preview.state.SingleUserStoryPreviewStateEvents.SingleUserFetchReelsEvent;

public final  class RetryClickListener implements View.OnClickListener {
    public final Singlestorypreview fragment;

    public RetryClickListener(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }

    @Override
    public final void onClick(View view) {
        final Singlestorypreview singlestorypreview = fragment;
        int i = Singlestorypreview.TAG_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        // With a null itemBinding the hiding is skipped, but the fetch event is still sent.
        TextView textView = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.errorText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = singlestorypreview.itemBinding == null ? null : singlestorypreview.itemBinding.retryImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        singlestorypreview.viewModel().sendEvent(new SingleUserFetchReelsEvent(singlestorypreview.viewModel().storyId, singlestorypreview.searchMode, singlestorypreview.storyArgs().getPos()));
    }
}
