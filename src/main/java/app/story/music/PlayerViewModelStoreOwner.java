/*
 * Supplies the music player fragment with a view model store borrowed from a NavBackStackEntry, so
 * view models scoped to that entry are shared with the player.
 */
package app.story.music;

import androidx.fragment.R$id;
import androidx.navigation.NavBackStackEntry;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer.StoryMusicInfoAndPlayer;

import g.r.ViewModelStore;
import g.r.ViewModelStoreOwner;

import java.util.Iterator;

import k.k.b.Intrinsics;

public final class PlayerViewModelStoreOwner implements ViewModelStoreOwner {
    public final StoryMusicInfoAndPlayer fragment;

    // Shares the view model store of the stories tray entry, or of the highlights list when the tray is absent
    @Override
    public final ViewModelStore getViewModelStore() {
        StoryMusicInfoAndPlayer fragment = this.fragment;
        NavBackStackEntry storiesEntry = null;
        // Scans the entries in order and stops at the first one that matches R.id.storiestray, so
        // a later duplicate entry is never used.
        Iterator<NavBackStackEntry> iterator = R$id.e(fragment).g_3.iterator();
        while (iterator.hasNext()) {
            NavBackStackEntry entry = iterator.next();
            if (entry.u.A == R.id.storiestray) {
                storiesEntry = entry;
                break;
            }
        }
        if (storiesEntry != null) {
            ViewModelStore store = storiesEntry.getViewModelStore();
            // A null store from the stories entry also falls through to the highlights search.
            if (store != null) {
                return store;
            }
        }
        NavBackStackEntry highlightsEntry = null;
        Iterator<NavBackStackEntry> iterator1 = R$id.e(fragment).g_3.iterator();
        while (iterator1.hasNext()) {
            NavBackStackEntry entry = iterator1.next();
            if (entry.u.A == R.id.highlightsIndividualList) {
                highlightsEntry = entry;
                break;
            }
        }
        // If no entry matches either destination, checkNotNull throws instead of returning a null
        // store.
        Intrinsics.checkNotNull(highlightsEntry);
        return highlightsEntry.getViewModelStore();
    }

    public PlayerViewModelStoreOwner(StoryMusicInfoAndPlayer fragment) {
        this.fragment = fragment;
    }
}
