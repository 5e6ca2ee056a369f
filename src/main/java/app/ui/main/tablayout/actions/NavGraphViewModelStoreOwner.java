/*
 * Supplies a ViewModelStore tied to the tab layout's navigation back stack entry, so view models
 * obtained through this owner share that entry's lifetime instead of a single fragment's.
 */
package app.ui.main.tablayout.actions;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class NavGraphViewModelStoreOwner implements ViewModelStoreOwner {
    public final Tab_layout tabLayout;

    public NavGraphViewModelStoreOwner(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Scans the current back stack from the start and takes the first entry whose destination id
     * is R.id.tab_layout; if none matches, checkNotNull throws, so call this only while that
     * destination is on the stack.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        // Use the store of the back stack entry whose destination is the tab layout
        Iterator<NavBackStackEntry> iterator = NavHostFragment.findNavController(tabLayout).getCurrentBackStack().getValue().iterator();
        NavBackStackEntry entry = null;
        while (iterator.hasNext()) {
            NavBackStackEntry next = iterator.next();
            if (next.getDestination().getId() == R.id.tab_layout) {
                entry = next;
                break;
            }
        }
        Intrinsics.checkNotNull(entry);
        return entry.getViewModelStore();
    }
}
