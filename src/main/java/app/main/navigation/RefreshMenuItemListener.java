/*
 * Menu item listener that, whatever the current destination, calls MainActivity.refresh(true) on
 * every click and returns true, so the menu treats the click as consumed.
 */
package app.main.navigation;

import android.view.MenuItem;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public final class RefreshMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public RefreshMenuItemListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.refresh(true);
        return true;
    }
}
