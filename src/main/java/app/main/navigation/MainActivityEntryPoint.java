/*
 * MainActivityInjector casts the generated component to this interface and calls it to inject
 * MainActivity.
 */
package app.main.navigation;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity activity);
}
