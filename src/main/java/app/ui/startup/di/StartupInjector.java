package app.ui.startup.di;

import android.content.Context;

import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity;

/**
 * Registered by GeneratedStartupActivity's constructor, this injects StartupActivity through the
 * object returned by q().
 */
public class StartupInjector implements g.a.i.b_2 {


    public final GeneratedStartupActivity component;

    public StartupInjector(GeneratedStartupActivity component) {
        this.component = component;
    }

    // Injects the activity only once, when its context becomes available
    @Override
    public void a(Context context) {
        // The flag is set before injecting, so a repeated call never injects again.
        if (!component.injected) {
            component.injected = true;
            ((StartupEntryPoint) component.q()).injectStartupActivity((StartupActivity) component);
        }
    }
}
