/*
 * Applies each new stories tray view state to the screen. It plays the list's entry animation
 * once, and runs a pending reload after reconnection once the last load has finished with stories.
 * It then hands the stories list to both the tray filter and the tray adapter's differ, passing
 * the differ a callback that launches a scroll back to the saved position.
 */
package app.ui.storiestray;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;

import app.autodownload.adapter.NullableRunnable;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.ScrollToSavedPositionOnCreateKt;
import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState;

import com.app.instastorytale.R;
import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;

import java.util.List;

public final class StoriesTrayListObserver implements Observer {
    public final Storiestray fragment;

    public StoriesTrayListObserver(Storiestray trayScreenInstance) {
        this.fragment = trayScreenInstance;
    }

    @Override
    public final void onChanged(Object obj) {
        Storiestray storiestray = this.fragment;
        StoriesTrayViewState newState = (StoriesTrayViewState) obj;
        int t = Storiestray.version;
        // Null states are ignored entirely.
        if (newState != null) {
            if (storiestray.shouldAnimateLayout) {
                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(
                        storiestray.requireContext(), R.anim.item_animation);
                ViewGroup viewGroup = storiestray.storiesContainer;
                if (viewGroup != null) {
                    viewGroup.setLayoutAnimation(loadLayoutAnimation);
                }
                // Cleared before scheduling, so the animation plays only for the first state after
                // the flag is set.
                storiestray.shouldAnimateLayout = false;
                ViewGroup viewGroup2 = storiestray.storiesContainer;
                if (viewGroup2 != null) {
                    viewGroup2.scheduleLayoutAnimation();
                }
            }
            if (storiestray.getViewModel().shouldRetryAfterReconnection) {
                StoriesTrayViewState viewState;
                DataState currentDataState = storiestray.getViewModel().storiesTrayDataState.getValue();
                Event<StoriesTrayViewState> event = currentDataState == null ? null : currentDataState.data;
                // Reads the stories list from the last data state's event by its content field
                // directly.
                List<livedatafortray> list = (event == null || (viewState = event.content) == null) ? null : viewState.stories;
                DataState latestDataState = storiestray.getViewModel().storiesTrayDataState.getValue();
                // The pending reload runs only when the last load returned a non-empty list and no
                // load is in progress. Otherwise the flag stays set and the check repeats on the
                // next state.
                if ((list != null && !list.isEmpty()) && (latestDataState != null && !latestDataState.loading)) {
                    storiestray.getViewModel().shouldRetryAfterReconnection = false;
                    storiestray.loadStories();
                }
            }
            storiestray.getTrayFilter().submitList(newState.stories, null);
            // The same list goes to the filter and the adapter, so both see identical stories for
            // this state.
            storiestray.getTrayAdapter().differ.submitList(newState.stories,
                    new NullableRunnable(() -> {
                        ScrollToSavedPositionOnCreateKt.launchScrollToSavedPosition(storiestray);
                        return kotlin.Unit.INSTANCE;
                    }));
        }
    }
}
