/*
 * Applies each new userwise media view state to its userwiseallmediashow fragment: it plays the
 * list's entry animation when the fragment asks for it, hands a copy of the media list to the
 * adapter's differ, and answers a deletion flagged by the player view model by asking the view
 * model to reload. It also shows the multiselect tooltip for a non-empty list when preferences
 * allow. The reload it asks for produces another state that comes back through this observer with
 * the deletion flag already cleared.
 */
package app.talrezo.preview.listeners;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;

import app.offline.userwise.state.UserwiseAllMediaShowStateEvents;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.MultiSelectTipHidden;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListObserver2 implements Observer<UserwiseAllMediaShowViewState> {
    public final userwiseallmediashow fragment;

    public MediaListObserver2(userwiseallmediashow userwiseallmediashow) {
        this.fragment = userwiseallmediashow;
    }

    @Override
    public final void onChanged(UserwiseAllMediaShowViewState userwiseMediaState) {
        final UserwiseAllMediaShowViewState userwiseMediaState2 = userwiseMediaState;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A null state or a null list is ignored, leaving the adapter showing what it had.
        if (userwiseMediaState2 != null) {
            final userwiseallmediashow userwiseallmediashow = this.fragment;
            Collection collection = userwiseMediaState2.custommodelforadapterautoList;
            if (collection != null) {
                if (userwiseallmediashow.loadAnim) {
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(userwiseallmediashow.requireContext(), R.anim.item_animation);
                    ViewGroup viewGroup = userwiseallmediashow.rv;
                    if (viewGroup != null) {
                        viewGroup.setLayoutAnimation(loadLayoutAnimation);
                    }
                    // loadAnim is cleared at once so later states only update the list without
                    // replaying the animation; scheduleLayoutAnimation makes the animation run on
                    // the next layout.
                    userwiseallmediashow.loadAnim = false;
                    ViewGroup viewGroup2 = userwiseallmediashow.rv;
                    if (viewGroup2 != null) {
                        viewGroup2.scheduleLayoutAnimation();
                    }
                }
                // toList copies the collection, so the differ compares against a snapshot and not
                // the state's own list.
                userwiseallmediashow.getAdapter().differ.submitList(CollectionsKt.toList(collection), null);
                // Media was deleted in the player: reload the list and animate it again
                if (TrayFashionPlayerHostViewModel.mediaDeleted) {
                    userwiseallmediashow.stopFromOpeningDueToDelete = true;
                    userwiseallmediashow.loadAnim = true;
                    // mediaDeleted is a static flag shared with the player; resetting it here
                    // means one deletion triggers one reload, not a loop of reloads.
                    TrayFashionPlayerHostViewModel.mediaDeleted = false;
                    userwiseallmediashow.getViewModel().setUserwiseAllMediaShowStateEvents(new UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList(userwiseallmediashow.getInnerpath(), userwiseallmediashow.requireArguments().getBoolean("storyOfflineMode")));
                } else {
                    // Any state arriving with no pending deletion clears the guard set above.
                    userwiseallmediashow.stopFromOpeningDueToDelete = false;
                }
                if (!collection.isEmpty() && userwiseallmediashow.getViewModel().getPreferences().shouldShowMultiSelectTip()) {
                    userwiseallmediashow.getUICommunicationListener().showTooltip("You can long press to enable multiselection mode and delete all selected media", new MultiSelectTipHidden(userwiseallmediashow.getViewModel().getPreferences()));
                }
            }
        }
    }
}
