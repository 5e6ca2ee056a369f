/*
 * Handles the select-all event. On the value 0 it resets the event to -1 and marks every post in
 * the adapter's current list as selected. For each position not yet selected, it sets the
 * selection state, records the item by position, adds it to selectedItems if it has no entry yet,
 * and restyles the bound holder if one is tracked. notifyDataSetChanged then redraws the whole
 * list.
 */
package app.posts.preview.callback;

import androidx.lifecycle.Observer;

import app.autodownload.adapter.PostPreviewItem;
import app.autodownload.adapter.PostsAdapter;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;

import java.util.List;

public final class PostSelectionObserver implements Observer {
    public final PostPreview postPreview;

    @Override
    public final void onChanged(final Object value) {
        final PostPreview preview = this.postPreview;
        final Integer n = (Integer) value;
        // 0 selects every post in the list
        if (n != null && n == 0) {
            // Resetting to -1 first keeps a re-delivered 0 from running select-all again.
            preview.getViewmodel().selectAllEvent.setValue(-1);
            final PostsAdapter adapter = preview.getPostsAdapter();
            final int size = adapter.adapterList.getCurrentList().size();
            for (int i = 0; i < size; ++i) {
                // Positions already marked TRUE are skipped, so a second run adds no duplicates.
                if (adapter.selectionStates.get(i) == null || Boolean.FALSE.equals(adapter.selectionStates.get(i))) {
                    adapter.selectionStates.put(i, Boolean.TRUE);
                    // selectedItems gains an item only when selectedItemsByPosition has no entry
                    // at that position, which keeps the two collections in step.
                    if (adapter.selectedItemsByPosition.get(i) == null) {
                        adapter.selectedItemsByPosition.put(i, adapter.adapterList.getCurrentList().get(i));
                        final List downloadList = adapter.selectedItems;
                        final Object listData = adapter.adapterList.getCurrentList().get(i);
                        downloadList.add(listData);
                    }
                    // Positions without a tracked bound holder are not restyled here; the
                    // notifyDataSetChanged call below rebinds every row.
                    if (adapter.boundHolders.get(i) != null) {
                        adapter.markSelected((PostPreviewItem) adapter.boundHolders.get(i));
                        adapter.selectedHolders.put(i, adapter.boundHolders.get(i));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public PostSelectionObserver(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
