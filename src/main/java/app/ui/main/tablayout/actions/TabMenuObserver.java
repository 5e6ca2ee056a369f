package app.ui.main.tablayout.actions;

import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

import g.i.c.a;
import g.r.y;
import k.k.b.g_2;

/**
 * All three menu items share one visibility test on the same value, so they always show and hide
 * together.
 */
public final class TabMenuObserver implements y {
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
    public final void a(Object object) {
        Boolean bool = (Boolean) object;
        // Icons are reassigned only when j() returns 0; for any other value the items keep the
        // icons they already had.
        if (tabLayout.a1().j() == 0) {
            selectAllItem.setIcon(a.c.b(tabLayout.M0(), R.drawable.ic_baseline_select_all_24_white));
            downloadItem.setIcon(a.c.b(tabLayout.M0(), R.drawable.ic_get_app_black_24dp));
            closeItem.setIcon(a.c.b(tabLayout.M0(), R.drawable.close));
        }
        // Visibility is recomputed on every call, whatever the j() branch above did.
        downloadItem.setVisible(!g_2.a(tabLayout.a1().x.d(), Boolean.FALSE));
        closeItem.setVisible(!g_2.a(tabLayout.a1().x.d(), Boolean.FALSE));
        selectAllItem.setVisible(!g_2.a(tabLayout.a1().x.d(), Boolean.FALSE));
    }
}
