package app.talrezo.preview.listeners;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;

import app.offline.userwise.state.UserwiseAllMediaShowStateEvents;
import app.offline.userwise.state.UserwiseMediaState;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow$onViewCreated$3$1$1;

import java.util.Collection;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each emitted state's media list into the fragment's adapter. A null state or a state with
 * no media list is ignored.
 */
public final class MediaListObserver2 implements Observer<UserwiseMediaState> {
    public final userwiseallmediashow fragment;

    public MediaListObserver2(userwiseallmediashow userwiseallmediashow) {
        this.fragment = userwiseallmediashow;
    }

    @Override
    public final void onChanged(UserwiseMediaState userwiseMediaState) {
        final UserwiseMediaState userwiseMediaState2 = userwiseMediaState;
        int i = userwiseallmediashow.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (userwiseMediaState2 != null) {
            final userwiseallmediashow userwiseallmediashow = this.fragment;
            Collection collection = userwiseMediaState2.mediaList;
            if (collection != null) {
                // The layout animation plays once per load. The flag is cleared here, so later
                // emissions for the same load just update the list without replaying it.
                if (userwiseallmediashow.loadAnim) {
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(userwiseallmediashow.M0(), R.anim.item_animation);
                    ViewGroup viewGroup = userwiseallmediashow.rv;
                    if (viewGroup != null) {
                        viewGroup.setLayoutAnimation(loadLayoutAnimation);
                    }
                    userwiseallmediashow.loadAnim = false;
                    ViewGroup viewGroup2 = userwiseallmediashow.rv;
                    if (viewGroup2 != null) {
                        viewGroup2.scheduleLayoutAnimation();
                    }
                }
                // The list goes to the adapter before the delete check, so current items stay
                // visible while a reload is requested.
                userwiseallmediashow.getAdapter().differ.b(ArraysKt___ArraysJvmKt.j0(collection), null);
                // Media was deleted in the player: reload the list and animate it again
                if (TrayFashionPlayerHostViewModel.mediaDeleted) {
                    userwiseallmediashow.stopFromOpeningDueToDelete = true;
                    userwiseallmediashow.loadAnim = true;
                    // The shared flag is cleared before requesting the reload. Otherwise the
                    // reloaded state would see it still set and request yet another reload.
                    TrayFashionPlayerHostViewModel.mediaDeleted = false;
                    userwiseallmediashow.getViewModel().setStateEvent(new UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList(userwiseallmediashow.getInnerpath(), userwiseallmediashow.L0().getBoolean("storyOfflineMode")));
                } else {
                    // Reset on every emission without a delete, so it is true only for the state
                    // that triggered the reload.
                    userwiseallmediashow.stopFromOpeningDueToDelete = false;
                }
                // The tip needs at least one item and the preference allowing it.
                if (!collection.isEmpty() && userwiseallmediashow.getViewModel().preferences.shouldShowMultiSelectTip()) {
                    userwiseallmediashow.getUICommunicationListener().showMessage("You can long press to enable multiselection mode and delete all selected media", new userwiseallmediashow$onViewCreated$3$1$1(userwiseallmediashow));
                }
            }
        }
    }
}
