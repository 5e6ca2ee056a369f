/*
 * Menu item listener that always sets the shared Tab_layout.selectedTab to 2. It then navigates
 * MainActivity's NavController to posts unless posts is already current, returning true only when
 * it navigated.
 */
package app.main.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

public final class PostsTabMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public PostsTabMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Assigned before the destination check, so even when already on posts and not navigating,
        // selectedTab becomes 2.
        Tab_layout.selectedTab = 2;
        boolean handled;
        if (activity.isCurrentDestination(R.id.posts)) {
            handled = false;
        } else {
            NavController controller = activity.navController;
            if (controller == null) {
                // A null navController throws UninitializedPropertyAccessException through the
                // Kotlin intrinsic, so the throw null is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // popUpTo -1 leaves the back stack intact. fromright/toleft animate entering, and
            // fromleft/toright animate leaving on pop.
            controller.navigate(R.id.posts, null,
                    new NavOptions(false, false, -1, false, false, R.anim.fromright, R.anim.toleft, R.anim.fromleft,
                    R.anim.toright));
            handled = true;
        }
        return handled;
    }
}
