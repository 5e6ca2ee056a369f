/*
 * Context-available listener registered by GeneratedMainActivity. On its first callback it sets
 * the activity's injected flag and asks the generated component, cast to MainActivityEntryPoint,
 * to inject the activity.
 */
package app.main.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public class MainActivityInjector   implements OnContextAvailableListener {


    public final GeneratedMainActivity activityComponent;

    public MainActivityInjector(GeneratedMainActivity component) {
        this.activityComponent = component;
    }

    // Injects the activity only once, when its context becomes available
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later callback skips. An instance that is not a
        // MainActivity fails the cast with ClassCastException.
        if (!activityComponent.injected) {
            activityComponent.injected = true;
            ((MainActivityEntryPoint) activityComponent.generatedComponent()).injectMainActivity((MainActivity) activityComponent);
        }


    }
}
