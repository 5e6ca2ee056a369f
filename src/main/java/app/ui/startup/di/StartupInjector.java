/*
 * Context-available listener that GeneratedStartupActivity registers in its constructor. It
 * injects the StartupActivity through the generated component cast to StartupEntryPoint, guarded
 * by the activity's injected flag.
 */
package app.ui.startup.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity;

public class StartupInjector implements OnContextAvailableListener {


    public final GeneratedStartupActivity component;

    public StartupInjector(GeneratedStartupActivity component) {
        this.component = component;
    }

    // Injects the activity only once, when its context becomes available
    @Override
    public void onContextAvailable(Context context) {
        if (!component.injected) {
            // The flag is set before the call, so later callbacks skip injection. An instance that
            // is not a StartupActivity fails the cast with ClassCastException.
            component.injected = true;
            ((StartupEntryPoint) component.generatedComponent()).injectStartupActivity((StartupActivity) component);
        }
    }
}
