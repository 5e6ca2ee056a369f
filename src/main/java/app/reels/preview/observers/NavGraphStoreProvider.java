package app.reels.preview.observers;

import androidx.fragment.R$id;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;

import g.r.m0;
import g.r.n0;

import java.util.Iterator;

/** Supplies the ViewModelStore of the tab layout's back stack entry. */
public final class NavGraphStoreProvider implements n0 {
    /** Fragment used to resolve the parent navigation graph owner. */
    public final ig_reels reelsFragment;

    /** Creates the provider for one fragment instance. */
    public NavGraphStoreProvider(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Returns the shared tab-layout store from the fragment navigation back stack. */
    @Override
    public final m0 v() {
        ig_reels fragment = this.reelsFragment;
        // Walks the back stack and takes the first entry whose destination id is tab_layout.
        Iterator<NavBackStackEntry> backQueue = R$id.e(fragment).g_3.iterator();
        NavBackStackEntry tabLayoutEntry = null;
        while (backQueue.hasNext()) {
            NavBackStackEntry mNavBackStackEntry = backQueue.next();
            int startDestId = R.id.tab_layout;
            if (mNavBackStackEntry.u.A == startDestId) {
                tabLayoutEntry = mNavBackStackEntry;
                break;
            }
        }
        // Requires a tab_layout entry on the back stack. If there is none, the entry stays null
        // and this throws NullPointerException.
        return tabLayoutEntry.v();
    }
}
