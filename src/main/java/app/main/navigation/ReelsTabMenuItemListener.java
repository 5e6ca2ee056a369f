/*
 * Menu item listener that always sets the shared Tab_layout.selectedTab to 1. It then navigates
 * MainActivity's NavController to posts with slide animations unless posts is already current,
 * returning false in that case.
 */
package app.main.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

public final class ReelsTabMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public ReelsTabMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Starts true and is cleared only in the already-on-posts branch, so a navigation returns
        // true without a second assignment.
        boolean handled = true;
        // Set unconditionally before the check. When posts is already current, the value still
        // becomes 1, but no navigation happens.
        Tab_layout.selectedTab = 1;
        if (activity.isCurrentDestination(R.id.posts)) {
            handled = false;
        } else {
            NavController controller = activity.navController;
            if (controller == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(R.id.posts, null,
                    new NavOptions(false, false, -1, false, false, R.anim.fromright, R.anim.toleft, R.anim.fromleft,
                    R.anim.toright));
        }
        return handled;
    }
}
