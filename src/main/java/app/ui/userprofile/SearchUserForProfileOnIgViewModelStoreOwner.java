/*
 * Scopes view models to the search destination's back stack entry, so they last as long as that
 * entry rather than the fragment instance.
 */
package app.ui.userprofile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;


import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUserForProfileOnIgViewModelStoreOwner implements ViewModelStoreOwner {

    public final SearchUserForProfileOnIg fragment;

    public SearchUserForProfileOnIgViewModelStoreOwner(SearchUserForProfileOnIg fragment) {
        this.fragment = fragment;
    }

    // Uses the store of the search screen's back stack entry
    @Override
    public final ViewModelStore getViewModelStore() {
        Object obj;
        SearchUserForProfileOnIg fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Walks the back stack list in order and takes the first entry with destination id
        // searchUserForProfileOnIg; if the destination appears twice, the earlier entry wins.
        Iterator<NavBackStackEntry> it = NavHostFragment.findNavController(fragment).getCurrentBackStack().getValue().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
            if (navBackStackEntry.getDestination().getId() == R.id.searchUserForProfileOnIg) {
                break;
            }
        }
        // With no matching entry, obj stays null and checkNotNull throws NullPointerException, so
        // use this owner only while that destination is on the stack.
        Intrinsics.checkNotNull(obj);
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
        return navBackStackEntry2.getViewModelStore();
    }
}
