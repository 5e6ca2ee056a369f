/*
 * Resolves the view model store for a UserPostsViewAndDownload fragment from an entry on its
 * navigation back stack, so view models obtained through it live as long as that entry does.
 */
package app.ui.userpostspreview;

import androidx.fragment.R$id;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.UserPostsViewAndDownload;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

// Provides the view model store of the tab_layout back stack entry
public final class UserPostsNavStoreOwner implements ViewModelStoreOwner {
    public final UserPostsViewAndDownload owner;


    public UserPostsNavStoreOwner(UserPostsViewAndDownload owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        UserPostsViewAndDownload fragment = this.owner;
        Intrinsics.e(fragment, "this$0");
        // Entries are scanned in iteration order, and the first whose u.A equals R.id.tab_layout
        // wins.
        Iterator<NavBackStackEntry> iterator = R$id.e(fragment).g_3.iterator();
        NavBackStackEntry tabLayoutEntry = null;
        while (iterator.hasNext()) {
            NavBackStackEntry backStackEntry = iterator.next();
            if (backStackEntry.u.A == R.id.tab_layout) {
                tabLayoutEntry = backStackEntry;
                break;
            }
        }
        // With no such entry on the stack this throws NullPointerException.
        Intrinsics.checkNotNull(tabLayoutEntry);
        return tabLayoutEntry.getViewModelStore();
    }
}
