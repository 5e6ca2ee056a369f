package app.ui.storiestray;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray$hidenetworkgoneprimary$1;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.b2.n_2;
import l.a.h0;
import l.a.w;

/**
 * Reacts to network availability. A null value throws NullPointerException when unboxed.
 */
public final class NetworkGoneObserver implements Observer {
    public final Storiestray fragment;

    public NetworkGoneObserver(Storiestray trayScreenInstance) {
        this.fragment = trayScreenInstance;
    }

    @Override
    public final void onChanged(Object obj) {
        Storiestray storiestray = this.fragment;
        Boolean networkAvailable = (Boolean) obj;
        int t = Storiestray.version;
        // When offline, the banner is shown. The retry state is shown only when no stories are
        // cached; a null state counts as empty.
        if (!networkAvailable.booleanValue()) {
            LinearLayout linearLayout = storiestray.networkGoneLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            if (storiestray.getViewModel().storiesTrayDataState.d() != null) {
                StoriesTrayViewState trayState = storiestray.getViewModel().storiesTrayDataState.d();
                List<livedatafortray> list = trayState == null ? null : trayState.stories;
                if (list == null || list.isEmpty()) {
                    storiestray.showRetryState();
                    // Set true here while offline, and cleared on the next true value.
                    storiestray.getViewModel().isConnected = true;
                }
            } else {
                storiestray.showRetryState();
                storiestray.getViewModel().isConnected = true;
            }
        }
        if (networkAvailable.booleanValue()) {
            // The field still holds the previous value, so the coroutine is launched only when the
            // last value was not true.
            if (!storiestray.getViewModel().updateUserStoryIdMap) {
                w mainDispatcher = h0.a_4;
                TypeUtilsKt.k0(TypeUtilsKt.d(n_2.b), null, null,
                        new Storiestray$hidenetworkgoneprimary$1(storiestray, null), 3, null);
            }
            if (storiestray.getViewModel().isConnected) {
                storiestray.getViewModel().isConnected = false;
            }
        }
        // Stored last so that the checks above compare against the previous value.
        storiestray.getViewModel().updateUserStoryIdMap = networkAvailable.booleanValue();
    }
}
