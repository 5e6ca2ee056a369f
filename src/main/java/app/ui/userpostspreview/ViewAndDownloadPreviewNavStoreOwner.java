/*
 * Supplies the view model store for a viewanddownloadpreview fragment by choosing a back stack
 * entry in a fixed priority: the link-sharing single media entry first, then tab_layout, then
 * home_fragment. Each pass rescans the same stack and takes its first match, so the preview shares
 * view models with whichever host screen opened it.
 */
package app.ui.userpostspreview;

import androidx.fragment.R$id;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAndDownloadPreviewNavStoreOwner implements ViewModelStoreOwner {
    public final viewanddownloadpreview preview;

    public ViewAndDownloadPreviewNavStoreOwner(viewanddownloadpreview preview) {
        this.preview = preview;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        viewanddownloadpreview fragment = this.preview;
        Intrinsics.e(fragment, "this$0");

        // Single media preview viewmodel (when opened from link sharing)
        NavBackStackEntry linkSharingEntry = null;
        for (NavBackStackEntry backStackEntry : R$id.e(fragment).g_3) {
            // .A - R.id.singleMediaPostFromLinkSharing
            if (backStackEntry.u.A == R.id.singleMediaPostFromLinkSharing) {
                linkSharingEntry = backStackEntry;
                break;
            }
        }
        // A matching entry with a null store falls through to the tab_layout search instead of
        // being returned.
        if (linkSharingEntry != null) {
            ViewModelStore store = linkSharingEntry.getViewModelStore();
            if (store != null) {
                return store;
            }
        }

        // User posts viewmodel
        NavBackStackEntry tabLayoutEntry = null;
        for (NavBackStackEntry backStackEntry : R$id.e(fragment).g_3) {
            // .A - R.id.tab_layout
            if (backStackEntry.u.A == R.id.tab_layout) {
                tabLayoutEntry = backStackEntry;
                break;
            }
        }
        // For example, a stack holding both tab_layout and home_fragment but no link-sharing entry
        // yields the tab_layout store.
        if (tabLayoutEntry != null) {
            return tabLayoutEntry.getViewModelStore();
        }

        // Home fragment viewmodel (default)
        NavBackStackEntry homeEntry = null;
        for (NavBackStackEntry stackEntry : R$id.e(fragment).g_3) {
            // .A - R.id.home_fragment
            if (stackEntry.u.A == R.id.home_fragment) {
                homeEntry = stackEntry;
                break;
            }
        }
        // If none of the three destinations is on the stack, this throws NullPointerException.
        Intrinsics.checkNotNull(homeEntry);
        return homeEntry.getViewModelStore();
    }
}
