package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;

import g.r.y;

/**
 * Refreshes the list, leaves selection mode and resets the title for the per-user media.
 */
public final class UserwiseDownloadCompleteObserver implements y {
    public final userwiseallmediashow fragment;

    public UserwiseDownloadCompleteObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        userwiseallmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        // Acts only on true, and null throws on unboxing. The title is the title path followed by
        // "'s Media", e.g. "x" gives "x's Media".
        if (it) {
            fragment.getAdapter().refreshItems();
            fragment.getViewModel().reloadPending.i(false);
            fragment.getViewModel().selectionMode.i(false);
            fragment.getUICommunicationListener().setToolbarTitle(fragment.getTitlepath() + "'s Media");
        }
    }
}
