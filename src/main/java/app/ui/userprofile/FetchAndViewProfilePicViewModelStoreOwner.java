/*
 * Lets the profile-picture fragment share view-model instances with the search destination, as
 * long as that destination's entry stays on the back stack.
 */
package app.ui.userprofile;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FetchAndViewProfilePicViewModelStoreOwner implements ViewModelStoreOwner {

    public final FetchAndViewProfilePic fragment;

    public FetchAndViewProfilePicViewModelStoreOwner(FetchAndViewProfilePic fragment) {
        this.fragment = fragment;
    }

    // Uses the store of the search screen's back stack entry
    @Override
    public final ViewModelStore getViewModelStore() {
        Object obj;
        FetchAndViewProfilePic fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Walks the back stack in list order and stops at the first entry for
        // searchUserForProfileOnIg, so if that destination is stacked twice, the earlier entry
        // wins.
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
        // With no match, obj is null and checkNotNull throws NullPointerException, so use this
        // owner only while the search destination is stacked.
        Intrinsics.checkNotNull(obj);
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
        return navBackStackEntry2.getViewModelStore();
    }
}
