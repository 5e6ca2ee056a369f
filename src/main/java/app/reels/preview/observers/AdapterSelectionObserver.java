/*
 * Reacts to a select-all request from the view model. When the observed value is 2, it marks every
 * row in the adapter's current list as selected: it fills the adapter's selection maps and its
 * selected-item list, gives the selected look to rows whose view holder already exists, and then
 * calls the adapter's listener.
 */
package app.reels.preview.observers;

import app.autodownload.adapter.ReelsAdapter;
import app.autodownload.adapter.ReelsViewHolder;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;

import androidx.lifecycle.Observer;

import java.util.List;

/** Selects every loaded reel when the view model requests select-all mode. */
public final class AdapterSelectionObserver implements Observer {
    /** Fragment that owns the reels adapter. */
    public final ig_reels reelsFragment;

    /** Creates the observer for one fragment instance. */
    public AdapterSelectionObserver(ig_reels fragment) {
        this.reelsFragment = fragment;
    }

    /** Marks all loaded reels as selected. */
    @Override
    public final void onChanged(Object t) {
        ig_reels fragment = this.reelsFragment;
        if (((Integer) t) != null && ((Integer) t).intValue() == 2) {
            // Resetting the event to -1 before the work keeps LiveData from replaying 2 to a later
            // observer and selecting all again.
            fragment.getPreviewsViewModel().selectAllEvent.setValue(-1);
            ReelsAdapter adapter = fragment.getReelsAdapter();
            int size = adapter.AdapterList.getCurrentList().size();
            for (int i2 = 0; i2 < size; i2++) {
                // Rows already marked TRUE are skipped, so a second select-all adds nothing twice;
                // a missing key counts as unselected.
                if (adapter.hashMap.get(i2) == null || Boolean.FALSE.equals(adapter.hashMap.get(i2))) {
                    adapter.hashMap.put(Integer.valueOf(i2), Boolean.TRUE);
                    // listmap guards mlist so an item is appended only when its index has no entry
                    // yet; for example, with 3 rows and row 1 already in listmap, only rows 0 and
                    // 2 are added.
                    if (adapter.listmap.get(i2) == null) {
                        adapter.listmap.put(Integer.valueOf(i2), adapter.AdapterList.getCurrentList().get(i2));
                        List items = adapter.mlist;
                        Object item = adapter.AdapterList.getCurrentList().get(i2);
                        items.add(item);
                    }
                    if (adapter.createdholder.get(i2) != null) {
                        adapter.setSelectedUi((ReelsViewHolder) adapter.createdholder.get(i2));
                        Integer valueOf = Integer.valueOf(i2);
                        adapter.listholder.put(valueOf, adapter.createdholder.get(i2));
                    }
                }
            }
            adapter.listener.selectAll();
        }
    }
}
