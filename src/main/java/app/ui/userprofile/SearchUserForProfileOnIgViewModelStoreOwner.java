package app.ui.userprofile;

import androidx.fragment.R$id;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;

import g.r.m0;
import g.r.n0;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the search screen the view model storage of its own back stack entry, so that storage
 * lasts as long as the entry stays in g_3.
 */
public final class SearchUserForProfileOnIgViewModelStoreOwner implements n0 {

    public final SearchUserForProfileOnIg fragment;

    public SearchUserForProfileOnIgViewModelStoreOwner(SearchUserForProfileOnIg fragment) {
        this.fragment = fragment;
    }

    // Uses the store of the search screen's back stack entry
    @Override
    public final m0 v() {
        Object obj;
        SearchUserForProfileOnIg fragment = this.fragment;
        Intrinsics.e(fragment, "this$0");
        // Takes the first entry in g_3's iteration order whose u.A equals
        // searchUserForProfileOnIg.
        Iterator<NavBackStackEntry> it = R$id.e(fragment).g_3.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
            if (navBackStackEntry.u.A == R.id.searchUserForProfileOnIg) {
                break;
            }
        }
        // With no match, obj is null here. The following dereference requires the search
        // destination to be present in g_3.
        Intrinsics.c(obj);
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
        return navBackStackEntry2.v();
    }
}
