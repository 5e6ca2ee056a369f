package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

/**
 * Clears the selection and reloads the media after an activity result.
 */
public final class ActivityResultHandler implements g.a.j.a {
    public final allmediashow fragment;

    public ActivityResultHandler(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        allmediashow fragment = this.fragment;
        fragment.getViewModel().reloadPending.i(Boolean.TRUE);
        // Cleared before refreshItems and refreshMenuState run, so any selection they read is
        // already empty.
        fragment.getAdapter().selectedItems.clear();
        fragment.getAdapter().refreshItems();
        fragment.refreshMenuState();
    }
}
