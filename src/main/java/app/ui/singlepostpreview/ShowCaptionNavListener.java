/*
 * On a tap, this hides the fragment's options panel and navigates to the caption screen, passing
 * the post's caption under the key "caption". Any exception from these steps is caught and
 * dropped, so a failed lookup or navigation only ends the tap.
 */
package app.ui.singlepostpreview;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCaptionNavListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public ShowCaptionNavListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            fragment.getViewModel().setOptionsVisible(false);
            Bundle bundle = new Bundle();
            // Bundle.putString accepts null, so a post without a caption still navigates, with a
            // null value.
            bundle.putString("caption", fragment.getPost().caption);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_userPostsViewAndDownload_to_showcaption3, bundle, null);
        } catch (Exception e) {
        }

    }
}
