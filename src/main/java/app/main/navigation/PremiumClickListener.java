/*
 * Click listener that starts a coroutine in MainActivity's lifecycle scope to run
 * sendPremiumChannelThree. That work is cancelled if the activity's lifecycle is destroyed first.
 */
package app.main.navigation;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.PremiumChannelSendThreeKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PremiumClickListener implements View.OnClickListener {

    public final MainActivity activity ;

    public PremiumClickListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final void onClick(View it) {
        // An empty context with DEFAULT start schedules the suspend call right away on the scope's
        // dispatcher. onClick returns without waiting for it to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PremiumChannelSendThreeKt.sendPremiumChannelThree(continuation));
    }
}
