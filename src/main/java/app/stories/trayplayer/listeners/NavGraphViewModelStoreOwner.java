/*
 * Gives the player the ViewModelStore of the storyTrayHost back stack entry, so view models
 * created through this owner are shared with that destination and live as long as its entry. It
 * scans the current back stack in iteration order and takes the first entry whose destination id
 * matches.
 */
package app.stories.trayplayer.listeners;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

import java.util.Iterator;

// Shares the view model store of the storyTrayHost back stack entry.
public final class NavGraphViewModelStoreOwner implements ViewModelStoreOwner {
    public final TrayFashionSingleUserPlayer player;

    public NavGraphViewModelStoreOwner(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        TrayFashionSingleUserPlayer player = this.player;
        int hostId = R.id.storyTrayHost;

        Object found;
        search: {
            // The back stack's current value is read each time the store is requested, so the
            // lookup reflects the stack at call time.
            Iterator<NavBackStackEntry> iterator = NavHostFragment.findNavController(player).getCurrentBackStack().getValue().iterator();

            while(iterator.hasNext()) {
                Object candidate = iterator.next();
                NavBackStackEntry entry = (NavBackStackEntry)candidate;
                if (entry.getDestination().getId() == hostId) {
                    found = candidate;
                    break search;
                }
            }

            // No match leaves found null, so the host destination must be on the back stack when
            // this is called.
            found = null;
        }

        return ((NavBackStackEntry)found).getViewModelStore();
    }
}
