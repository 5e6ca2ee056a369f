/*
 * Contract the fragment's Hilt component must implement to inject the settings fragment.
 */
package app.ui.settings.torlatro;

import com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings.TorlaTroSettings;

public interface TorlaTroSettingsInjector {
    void injectTorlaTroSettings(TorlaTroSettings settings);
}
