/*
 * Observer that refreshes the select-all, download and close menu items whenever the observed
 * value changes. Under theme mode 0 it swaps in a fixed set of icons. In every mode it shows the
 * three items unless the view model's multiSelectMode is FALSE.
 */
package app.ui.main.tablayout.actions;

import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class TabMenuObserver implements Observer {
    public final Tab_layout tabLayout;
    public final MenuItem selectAllItem;
    public final MenuItem downloadItem;
    public final MenuItem closeItem;

    public TabMenuObserver(Tab_layout tabLayout, MenuItem selectAllItem, MenuItem downloadItem, MenuItem closeItem) {
        this.tabLayout = tabLayout;
        this.selectAllItem = selectAllItem;
        this.downloadItem = downloadItem;
        this.closeItem = closeItem;
    }

    @Override
    public final void onChanged(Object object) {
        Boolean bool = (Boolean) object;
        // Only theme mode 0 replaces the icons; other modes keep whatever icons the items already
        // have.
        if (tabLayout.getViewModel().getThemeMode() == 0) {
            selectAllItem.setIcon(ContextCompat.getDrawable(tabLayout.requireContext(), R.drawable.ic_baseline_select_all_24_white));
            downloadItem.setIcon(ContextCompat.getDrawable(tabLayout.requireContext(), R.drawable.ic_get_app_black_24dp));
            closeItem.setIcon(ContextCompat.getDrawable(tabLayout.requireContext(), R.drawable.close));
        }
        // Visible unless the value is exactly FALSE: TRUE shows the items, and so does a value
        // that is still null.
        downloadItem.setVisible(!Intrinsics.areEqual(tabLayout.getViewModel().multiSelectMode.getValue(), Boolean.FALSE));
        closeItem.setVisible(!Intrinsics.areEqual(tabLayout.getViewModel().multiSelectMode.getValue(), Boolean.FALSE));
        selectAllItem.setVisible(!Intrinsics.areEqual(tabLayout.getViewModel().multiSelectMode.getValue(), Boolean.FALSE));
    }
}
