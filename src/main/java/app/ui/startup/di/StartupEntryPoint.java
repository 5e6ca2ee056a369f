/*
 * StartupInjector casts the generated component to this interface and calls it to inject
 * StartupActivity.
 */
package app.ui.startup.di;

import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity;

public interface StartupEntryPoint {
    void injectStartupActivity(StartupActivity activity);
}
