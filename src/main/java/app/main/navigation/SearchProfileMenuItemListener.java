/*
 * Menu item listener that moves MainActivity's NavController to searchUserForProfileOnIg with
 * slide animations, unless that destination is already current. Its result tells the menu whether
 * it navigated.
 */
package app.main.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public final class SearchProfileMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public SearchProfileMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        // Already showing the search destination, so it skips navigation and returns false,
        // leaving the click unconsumed.
        if (activity.isCurrentDestination(R.id.searchUserForProfileOnIg)) {
            handled = false;
        } else {
            NavController controller = activity.navController;
            // A null navController makes the Kotlin intrinsic throw
            // UninitializedPropertyAccessException, and the throw null after it never executes.
            if (controller == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(R.id.searchUserForProfileOnIg, null,
                    new NavOptions(false, false, -1, false, false, R.anim.fromright, R.anim.toleft, R.anim.fromleft,
                    R.anim.toright));
            handled = true;
        }
        return handled;
    }
}
