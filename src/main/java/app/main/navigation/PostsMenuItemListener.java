/*
 * Menu item listener that runs only when posts is not already current. It then resets the shared
 * Tab_layout.selectedTab to 0 and navigates MainActivity's NavController to posts with slide
 * animations, returning true only when it navigated.
 */
package app.main.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

public final class PostsMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public PostsMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean alreadyOnPosts = activity.isCurrentDestination(R.id.posts);
        // Starts false, so the already-on-posts case reports the click as unconsumed.
        boolean handled = false;
        if (!alreadyOnPosts) {
            // Assigned before navigate runs, so the value is already 0 when posts opens. When
            // posts is already current, the field keeps its old value.
            Tab_layout.selectedTab = 0;
            NavController controller = activity.navController;
            if (controller == null) {
                // A null navController throws UninitializedPropertyAccessException from the Kotlin
                // intrinsic, and the throw after it never runs.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(R.id.posts, null,
                    new NavOptions(false, false, -1, false, false, R.anim.fromright, R.anim.toleft, R.anim.fromleft,
                    R.anim.toright));
            handled = true;
        }
        return handled;
    }
}
