/*
 * Lifecycle observer that ignores the changed value and re-reads the stored theme mode from the
 * view model's shared-preference repository. It then sets AppCompat's default night mode and calls
 * MainActivity.applyTheme with 0 or 1.
 */
package app.main.navigation;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

public final class ThemeModeChangeObserver implements Observer<Object> {

    public final MainActivity activity ;

    public ThemeModeChangeObserver(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final void onChanged(Object obj) {
        // Stored mode: 0 = light, 1 = dark, anything else follows the system
        int themeMode = activity.getViewModel().getSharedPrefRepository().getThemeMode();
        if (themeMode != 0) {
            if (themeMode == 1) {
                // 2 is MODE_NIGHT_YES, which forces night resources regardless of the system
                // setting.
                AppCompatDelegate.setDefaultNightMode(2);
                MainActivity.applyTheme(activity, 1);
                return;
            }
            // -1 is MODE_NIGHT_FOLLOW_SYSTEM. Masking uiMode with 0x30 keeps only the night bits,
            // for example 32 for night, 16 for not night and 0 when undefined.
            AppCompatDelegate.setDefaultNightMode(-1);
            int nightMode = activity.getResources().getConfiguration().uiMode & 0x30;
            // Undefined night bits are treated as night, so applyTheme gets 1.
            if (nightMode == 0) {
                MainActivity.applyTheme(activity, 1);
                return;
            }
            // 16 falls through to applyTheme 0, and 32 gives 1. Any other value returns without
            // applying a theme.
            if (nightMode != 16) {
                if (nightMode != 32) {
                    return;
                }
                MainActivity.applyTheme(activity, 1);
                return;
            }
        } else {
            // 1 is MODE_NIGHT_NO.
            AppCompatDelegate.setDefaultNightMode(1);
        }
        MainActivity.applyTheme(activity, 0);
    }
}
