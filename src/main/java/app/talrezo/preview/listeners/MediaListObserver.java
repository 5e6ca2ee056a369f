/*
 * Pushes the two lists of each view state from the view model onto the screen: the media list goes
 * to the main adapter's differ and the tile list goes to the custom adapter. The fragment's
 * animateList flag makes the first list that arrives play the item layout animation once. A media
 * list also chooses between showing the multi-select hint and hiding the dim screen. A tile list
 * sets the main adapter's mediaMode to false and hides the dim screen.
 */
package app.talrezo.preview.listeners;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile;
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowViewState;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.MultiSelectTipHidden;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Renders the offline media list and the tile list, animating the first load.
 */
public final class MediaListObserver implements Observer<Object> {
    public final allmediashow fragment;

    public MediaListObserver(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        allmediashow fragment = this.fragment;
        AllMediShowViewState dataState = (AllMediShowViewState) o;
        if (dataState != null) {
            List<CustomModelForAdapter> mediaList = dataState.custommodelforadapterautoList;
            if (mediaList != null) {
                // The flag is cleared before the animation runs, so later emissions draw without
                // animating. The tile block below checks the same flag, so when both lists arrive
                // in one state only the media list animates.
                if (fragment.animateList) {
                    fragment.animateList = false;
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(
                            fragment.requireContext(), R.anim.item_animation);
                    ViewGroup viewGroup = fragment.mediaListView;
                    // Each call checks the list view for null on its own and skips it when the
                    // view is absent.
                    if (viewGroup != null) {
                        viewGroup.setLayoutAnimation(loadLayoutAnimation);
                    }
                    ViewGroup viewGroup2 = fragment.mediaListView;
                    if (viewGroup2 != null) {
                        viewGroup2.scheduleLayoutAnimation();
                    }
                }
                // toList hands the differ a new list instance, so it diffs again even if the view
                // state's list was changed in place. The empty runnable is the commit callback.
                fragment.getAdapter().differ.submitList(CollectionsKt.toList(mediaList), EmptyRunnable.INSTANCE);
                // An empty media list neither shows the hint nor hides the dim screen.
                if (!mediaList.isEmpty() && fragment.getViewModel().getPreferences().shouldShowMultiSelectTip()) {
                    fragment.getUICommunicationListener().showHint(
                            "You can long press to enable multiselection mode and delete all selected media",
                            new MultiSelectTipHidden(fragment.getViewModel().getPreferences()));
                } else if (!mediaList.isEmpty()) {
                    fragment.getUICommunicationListener().hideDimScreen();
                }
            }
        }

        if (dataState != null) {
            List<AutoDownloadTile> tiles = dataState.autodownloadtilesList;
            if (tiles != null) {
                if (fragment.animateList) {
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(
                            fragment.requireContext(), R.anim.item_animation);
                    ViewGroup viewGroup = fragment.tilesListView;
                    if (viewGroup != null) {
                        viewGroup.setLayoutAnimation(loadLayoutAnimation);
                    }
                    fragment.animateList = false;
                    ViewGroup viewGroup2 = fragment.tilesListView;
                    if (viewGroup2 != null) {
                        viewGroup2.scheduleLayoutAnimation();
                    }
                }
                // A tile list turns the main adapter's mediaMode off before it is submitted to the
                // custom adapter.
                fragment.getAdapter().mediaMode = false;
                fragment.getCustomAdapter().submitList(CollectionsKt.toList(tiles));
                fragment.getUICommunicationListener().hideDimScreen();
            }
        }
    }
}
