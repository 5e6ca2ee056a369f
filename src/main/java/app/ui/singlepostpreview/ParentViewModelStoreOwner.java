/*
 * Gives the single-post preview a ViewModelStore taken from a navigation back-stack entry instead
 * of one owned by the fragment. View models obtained through this owner are therefore shared with
 * that entry.
 */
package app.ui.singlepostpreview;

import androidx.fragment.R$id;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ParentViewModelStoreOwner implements ViewModelStoreOwner {
    public final Singlepostpreview fragment;

    public ParentViewModelStoreOwner(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    // Uses the view model store of the tab layout's back stack entry
    @Override
    public final ViewModelStore v() {
        Singlepostpreview fragment = this.fragment;
        Intrinsics.e(fragment, "this$0");

        // Scans the entries in order and stops at the first whose u.A equals R.id.tab_layout; any
        // later match is ignored.
        Iterator<NavBackStackEntry> iterator = R$id.e(fragment).g_3.iterator();
        NavBackStackEntry it = null;
        while (iterator.hasNext()) {
            NavBackStackEntry entry = iterator.next();
            if (entry.u.A == R.id.tab_layout) {
                it = entry;
                break;
            }
        }

        // If no entry matched, it is still null at this point, and the store cannot be obtained
        // from it.
        Intrinsics.c(it);
        return it.v();
    }
}
