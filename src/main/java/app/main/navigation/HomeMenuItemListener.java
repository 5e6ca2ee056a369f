/*
 * Menu item listener that sends MainActivity's NavController to home_fragment with slide
 * animations, unless home_fragment is already current. It returns whether it navigated.
 */
package app.main.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public final class HomeMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public HomeMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        // Returning false leaves the click unconsumed and avoids stacking a second home_fragment.
        if (activity.isCurrentDestination(R.id.home_fragment)) {
            handled = false;
        } else {
            NavController controller = activity.navController;
            // A null navController makes the Kotlin intrinsic throw
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            if (controller == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            controller.navigate(R.id.home_fragment, null,
                    new NavOptions(false, false, -1, false, false, R.anim.fromright, R.anim.toleft, R.anim.fromleft,
                    R.anim.toright));
            handled = true;
        }
        return handled;
    }
}
