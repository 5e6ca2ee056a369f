/*
 * Runs when an activity launched from the all-media screen returns. It marks a reload as pending
 * in the view model, drops the adapter's selected items, redraws the list and refreshes the
 * fragment's menu.
 */
package app.talrezo.preview.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

/**
 * Clears the selection and reloads the media after an activity result.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final allmediashow fragment;

    public ActivityResultHandler(allmediashow fragment) {
        this.fragment = fragment;
    }

    /**
     * The result argument is never read, so a cancelled activity resets the screen the same way as
     * a completed one.
     */
    @Override
    public final void onActivityResult(ActivityResult o) {
        allmediashow fragment = this.fragment;
        fragment.getViewModel().getReloadPending().setValue(Boolean.TRUE);
        // Selection is cleared before refreshItems, so the redraw shows no item as selected.
        fragment.getAdapter().selectedItems.clear();
        fragment.getAdapter().refreshItems();
        fragment.refreshMenuState();
    }
}
