/*
 * Reacts to each network-availability value for the stories tray screen. When offline, it shows
 * the network-gone banner and, if no stories are cached, the retry state. When back online, it
 * hides the banner once per offline-to-online change and clears the view model's isConnected flag.
 * The view model's updateUserStoryIdMap field carries the previous value between calls, so the
 * order of the reads and the final write matters.
 */
package app.ui.storiestray;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.HideNetworkGonePrimaryKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NetworkGoneObserver implements Observer {
    public final Storiestray fragment;

    public NetworkGoneObserver(Storiestray trayScreenInstance) {
        this.fragment = trayScreenInstance;
    }

    @Override
    public final void onChanged(Object obj) {
        Storiestray storiestray = this.fragment;
        // Values are expected to be Boolean; the cast fails for any other type.
        Boolean networkAvailable = (Boolean) obj;
        int t = Storiestray.version;
        if (!networkAvailable.booleanValue()) {
            LinearLayout linearLayout = storiestray.networkGoneLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The retry state appears only when there is nothing to show: no view state at all, or
            // a state whose stories list is null or empty.
            if (storiestray.getViewModel().storiesTrayViewState.getValue() != null) {
                StoriesTrayViewState trayState = storiestray.getViewModel().storiesTrayViewState.getValue();
                List<livedatafortray> list = trayState == null ? null : trayState.stories;
                if (list == null || list.isEmpty()) {
                    storiestray.showRetryState();
                    // Records that the retry state was shown for an offline value; it is cleared
                    // again when the network returns.
                    storiestray.getViewModel().isConnected = true;
                }
            } else {
                storiestray.showRetryState();
                storiestray.getViewModel().isConnected = true;
            }
        }
        if (networkAvailable.booleanValue()) {
            // updateUserStoryIdMap still holds the previous value here, so the banner is hidden
            // only on a change to online. For the values false, true, true, the coroutine launches
            // once, on the second value.
            if (!storiestray.getViewModel().updateUserStoryIdMap) {
                // The hide runs as a coroutine on the main dispatcher, in a new scope created for
                // this call.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> HideNetworkGonePrimaryKt.hideNetworkGonePrimary(storiestray, continuation));
            }
            if (storiestray.getViewModel().isConnected) {
                storiestray.getViewModel().isConnected = false;
            }
        }
        // Written last so that the checks above compared against the previous value.
        storiestray.getViewModel().updateUserStoryIdMap = networkAvailable.booleanValue();
    }
}
