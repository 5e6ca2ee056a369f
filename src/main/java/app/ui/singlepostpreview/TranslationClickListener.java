/*
 * On a tap, this hides the fragment's options panel and navigates to the translation screen,
 * passing the post's caption under the key "caption". Exceptions from hiding the panel, reading
 * the post or navigating are caught and ignored, so the tap then has no further effect.
 */
package app.ui.singlepostpreview;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationClickListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public TranslationClickListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // Hidden before navigating, so if navigation then fails the panel stays hidden.
            fragment.getViewModel().setOptionsVisible(false);
            Bundle bundle = new Bundle();
            // A missing caption is passed on as null rather than as the text "null".
            bundle.putString("caption", fragment.getPost().caption == null ? null : String.valueOf(fragment.getPost().caption));
            NavHostFragment.findNavController(fragment).navigate(R.id.action_userPostsViewAndDownload_to_translation, bundle, null);
        } catch (Exception e) {
        }

    }
}
