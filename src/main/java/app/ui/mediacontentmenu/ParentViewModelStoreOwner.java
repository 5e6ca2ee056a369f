/*
 * Gives the media content menu a view model store owner that resolves, on each request, to the
 * back stack entry of the tab layout destination. View models obtained through it are then shared
 * with that screen rather than scoped to the bottom sheet.
 */
package app.ui.mediacontentmenu;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ParentViewModelStoreOwner implements ViewModelStoreOwner {
    public final MediaContentMenu menu;

    public ParentViewModelStoreOwner(final MediaContentMenu fragment) {
        menu = fragment;
    }

    /**
     * Returns the view model store of the tab layout entry on the back stack.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        MediaContentMenu menu = this.menu;
        // The back stack is read at each call, and the first entry in iteration order whose
        // destination is tab_layout wins.
        Iterator<NavBackStackEntry> iterator = NavHostFragment.findNavController(menu).getCurrentBackStack().getValue().iterator();
        Object entry;
        do {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
        } while (((NavBackStackEntry) entry).getDestination().getId() != R.id.tab_layout);
        // Throws NullPointerException when no tab_layout entry is on the back stack.
        Intrinsics.checkNotNull(entry);
        return ((NavBackStackEntry) entry).getViewModelStore();
    }
}
