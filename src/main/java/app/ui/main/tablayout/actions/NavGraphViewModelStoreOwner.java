package app.ui.main.tablayout.actions;

import androidx.fragment.R$id;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

import g.r.m0;
import g.r.n0;
import k.k.b.g_2;

import java.util.Iterator;

public final class NavGraphViewModelStoreOwner implements n0 {
    public final Tab_layout tabLayout;

    public NavGraphViewModelStoreOwner(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final m0 v() {
        // Use the store of the back stack entry whose destination is the tab layout
        Iterator<NavBackStackEntry> iterator = R$id.e(tabLayout).g_3.iterator();
        NavBackStackEntry entry = null;
        while (iterator.hasNext()) {
            NavBackStackEntry next = iterator.next();
            // The first entry with this destination id wins, and later matching entries are
            // ignored.
            if (next.u.A == R.id.tab_layout) {
                entry = next;
                break;
            }
        }
        // If no entry matched, entry is still null when it reaches this line.
        g_2.c(entry);
        return entry.v();
    }
}
