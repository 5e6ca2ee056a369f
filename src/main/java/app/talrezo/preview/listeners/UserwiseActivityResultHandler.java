/*
 * Runs when an activity launched from the per-user screen returns. It flags a selection reset,
 * clears the adapter's selected items and redraws them, then asks the view model to load this
 * user's media list again.
 */
package app.talrezo.preview.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import app.offline.userwise.state.UserwiseAllMediaShowStateEvents;

/**
 * Clears the selection and reloads the user's media after an activity result.
 */
public final class UserwiseActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final userwiseallmediashow fragment;

    public UserwiseActivityResultHandler(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        userwiseallmediashow fragment = this.fragment;
        fragment.getViewModel().getResetSelection().setValue(true);
        fragment.getAdapter().selectedItems.clear();
        fragment.getAdapter().refreshItems();
        // The load event carries the fragment's inner path and the storyOfflineMode boolean from
        // its arguments. requireArguments throws if the fragment has no arguments.
        fragment.getViewModel().setUserwiseAllMediaShowStateEvents(new UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList(fragment.getInnerpath(), fragment.requireArguments().getBoolean("storyOfflineMode")));
    }
}
