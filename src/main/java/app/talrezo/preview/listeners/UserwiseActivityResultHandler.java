package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.listeners.state.event.LoadUserMediaEvent;

/**
 * Clears the selection and reloads the user's media after an activity result.
 */
public final class UserwiseActivityResultHandler implements g.a.j.a {
    public final userwiseallmediashow fragment;

    public UserwiseActivityResultHandler(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        userwiseallmediashow fragment = this.fragment;
        // A reload is marked pending and the selection cleared before the user's media is reloaded
        // for the inner path. The offline flag comes from the "storyOfflineMode" argument, which
        // reads false when absent.
        fragment.getViewModel().reloadPending.i(true);
        fragment.getAdapter().selectedItems.clear();
        fragment.getAdapter().refreshItems();
        fragment.getViewModel().setStateEvent(new LoadUserMediaEvent(fragment.getInnerpath(), fragment.requireArguments().getBoolean("storyOfflineMode")));
    }
}
