package app.reels.preview.observers;

import app.reels.preview.state.PreviewsResult;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.IgReelsHideAction;

import androidx.lifecycle.Observer;

import java.util.Collection;

/** Publishes preview list changes and surfaces long-press multi-select hints. */
public final class PreviewListObserver implements Observer {
    /** Fragment that owns the preview list observers. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public PreviewListObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Submits the latest loaded items and shows the multi-select hint when enabled. */
    @Override
    public final void onChanged(Object t) {
        ig_reels fragment = this.reelsFragment;
        PreviewsResult previewsResult = (PreviewsResult) t;
        // The list is submitted even when the result is null. In that case null is passed as the
        // items.
        fragment.getReelsAdapter().AdapterList.submitList(previewsResult == null ? null : previewsResult.items, null);
        // hasItems is false for a null result, null items or an empty list.
        boolean hasItems = true;
        if (previewsResult == null) {
            hasItems = false;
        } else {
            Collection<?> collection = previewsResult.items;
            if (collection == null || collection.isEmpty()) {
                hasItems = false;
            }
        }
        // The hint is shown only when there are items and the preference allows it.
        if (hasItems && fragment.getPreviewsViewModel().preferences.shouldShowMultiSelectTip()) {
            fragment.getUiController().showHint("You can long press to enable multiselection  and download all selected media", new IgReelsHideAction(fragment));
        }
    }
}
