/*
 * Click listener that checks the MainActivity view model's getDefaultScreenDisplaying flag. It
 * then either sends a back press through the activity's OnBackPressedDispatcher or opens the
 * activity's drawer.
 */
package app.main.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {

    public final MainActivity activity ;

    public DrawerToggleClickListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final void onClick(View it) {
        // Goes back unless the drawer is enabled, in which case it opens from the start edge
        if (!activity.getViewModel().getDefaultScreenDisplaying()) {
            // When the flag is false, the dispatcher gives registered back callbacks the press
            // before the default back behaviour.
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            DrawerLayout drawerLayout = activity.drawerLayout;
            if (drawerLayout != null) {
                // 8388611 is Gravity.START. A null drawerLayout makes the click do nothing.
                drawerLayout.openDrawer(8388611);
            }
        }
    }
}
