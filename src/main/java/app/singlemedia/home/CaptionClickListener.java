/*
 * Handles a tap on the caption control of SingleMediaHome. After a short vibration it reads the
 * post result the host's view model currently holds. Only when that result is a success carrying a
 * post does it pass the post's caption, through navigation, to the caption screen. The navigation
 * action it uses depends on whether the host was opened from the home screen.
 */
package app.singlemedia.home;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionClickListener implements View.OnClickListener {
    public final SingleMediaHome host;

    @Override
    public final void onClick(View view) {
        SingleMediaHome host = this.host;
        host.getVibrateExtension().vibrate2(false);
        Bundle bundle = new Bundle();
        // getValue returns the latest snapshot, which may be null before anything has loaded;
        // instanceof is false for null, so that case also leaves post null.
        InstagramApiResult result = host.getViewModel().singlePostResult.getValue();
        singlePostModelFromLink post;
        if (result instanceof InstagramApiResult.ApiSuccess) {
            post = (singlePostModelFromLink) ((InstagramApiResult.ApiSuccess) result).data;
        } else {
            post = null;
        }
        // Returns without navigating when no post result is loaded.
        if (post == null) {
            return;
        }
        bundle.putString("caption", post.caption);
        boolean fromHome = host.fromHome;
        // fromHome selects between the two navigation actions to the same caption destination, one
        // for each screen the host can be opened from.
        NavHostFragment.findNavController(host)
                .navigate(fromHome ? R.id.action_home_fragment_to_showcaption : R.id.action_singleMediaHome2_to_showcaption, bundle,
                null);
    }

    public CaptionClickListener(SingleMediaHome host) {
        this.host = host;
    }
}
