package app.settings.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

/**
 * Injects dependencies into the Settings fragment.
 */
public interface SettingsInjector {
  /**
   * Runs at most once per fragment, guarded by the injected flag.
   */
  void inject(Settings settings);
}
