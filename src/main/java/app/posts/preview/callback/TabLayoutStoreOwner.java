/*
 * Supplies the ViewModelStore of the tab layout's back stack entry, so view models created through
 * this owner are shared with everything else scoped to that entry.
 */
package app.posts.preview.callback;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;

import java.util.Iterator;

public final class TabLayoutStoreOwner implements ViewModelStoreOwner {
    public final PostPreview postPreview;

    // Uses the ViewModelStore of the tab layout's back stack entry
    @Override
    public final ViewModelStore getViewModelStore() {
        final PostPreview preview = this.postPreview;
        // Scans the back stack from its start and takes the first entry whose destination id is
        // R.id.tab_layout. The variable o is reset to null on each pass, so it stays null if
        // nothing matches; a tab layout entry must therefore be on the back stack when this is
        // called.
        final Iterator<NavBackStackEntry> iterator = NavHostFragment.findNavController(preview).getCurrentBackStack().getValue().iterator();
        Object o;
        while (true) {
            o = null;
            if (!iterator.hasNext()) {
                break;
            }
            final Object next = iterator.next();
            if (((NavBackStackEntry) next).getDestination().getId() != R.id.tab_layout) {
                continue;
            }
            o = next;
            break;
        }
        return ((NavBackStackEntry) o).getViewModelStore();
    }

    public TabLayoutStoreOwner(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
