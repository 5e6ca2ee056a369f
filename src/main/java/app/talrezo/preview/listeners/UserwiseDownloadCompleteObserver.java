/*
 * On a true value, redraws the adapter, clears the reset-selection and show-selection-menu flags
 * in the view model and restores a title built from the fragment's title path.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;

import androidx.lifecycle.Observer;

/**
 * Refreshes the list, leaves selection mode and resets the title for the per-user media.
 */
public final class UserwiseDownloadCompleteObserver implements Observer<Object> {
    public final userwiseallmediashow fragment;

    public UserwiseDownloadCompleteObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        userwiseallmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        // Only true acts; false leaves the screen as it is.
        if (it) {
            fragment.getAdapter().refreshItems();
            fragment.getViewModel().getResetSelection().setValue(false);
            fragment.getViewModel().getShowSelectionMenu().setValue(false);
            // Example: a title path of "demo" gives the title "demo's Media".
            fragment.getUICommunicationListener().setToolbarTitleText(fragment.getTitlepath() + "'s Media");
        }
    }
}
