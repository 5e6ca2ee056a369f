package app.reels.preview.observers;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;

import androidx.lifecycle.Observer;

/** Resets reels selection mode and UI state when requested. */
public final class SelectionResetObserver implements Observer {
    /** Fragment that owns the selected reels state. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public SelectionResetObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Clears selected rows and exits reels selection mode. */
    @Override
    public final void onChanged(Object t) {
        ig_reels fragment = this.reelsFragment;
        // Acts only on true. The false value posted below returns here and is ignored.
        if (((Boolean) t).booleanValue()) {
            fragment.getReelsAdapter().resetreelsmultipleselection();
            // Consumes the cancel request so it fires once per request.
            fragment.getPreviewsViewModel().selectionCancelRequested.setValue(Boolean.FALSE);
            fragment.getPreviewsViewModel().multiSelectMode.setValue(Boolean.FALSE);
            fragment.getUiController().setToolbarTitleText(fragment.getPreviewsViewModel().getSubDir() + " Reels");
        }
    }
}
