/*
 * On a true value, redraws the adapter's items, clears the pending-reload and selection-mode flags
 * in the view model and sets the toolbar title back to its default text.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

import androidx.lifecycle.Observer;

/**
 * Refreshes the list, leaves selection mode and resets the toolbar title.
 */
public final class DownloadCompleteObserver implements Observer<Object> {
    public final allmediashow fragment;

    public DownloadCompleteObserver(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        allmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        // False is ignored, and the value must not be null, since unboxing a null Boolean throws.
        if (it) {
            fragment.getAdapter().refreshItems();
            fragment.getViewModel().getReloadPending().setValue(false);
            fragment.getViewModel().getSelectionMode().setValue(false);
            fragment.getUICommunicationListener().setToolbarTitleText("Downloaded-Media");
        }
    }
}
