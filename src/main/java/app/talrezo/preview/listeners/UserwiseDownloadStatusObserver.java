/*
 * Watches an integer status for the per-user screen. When the status equals 1, it writes -1 to the
 * view model's select-all value and ends the adapter's selection mode.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;

import androidx.lifecycle.Observer;

/**
 * Resets the status and leaves selection mode when the status becomes 1.
 */
public final class UserwiseDownloadStatusObserver implements Observer<Object> {
    public final userwiseallmediashow fragment;

    public UserwiseDownloadStatusObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        userwiseallmediashow fragment = this.fragment;
        Integer status = (Integer) o;
        // Null and every value other than 1 are ignored, including the -1 written here.
        if (status != null && status == 1) {
            fragment.getViewModel().getSelectAll().setValue(-1);
            fragment.getAdapter().exitSelectionMode();
        }
    }
}
