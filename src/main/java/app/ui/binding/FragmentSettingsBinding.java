/*
 * Wraps an inflated fragment_settings view and looks up eight of its views once, so the settings
 * screen reads them as final fields instead of calling findViewById each time. Use bind to get an
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;

/**
 * Binds fragment_settings: the value labels of the rows and the rows that Settings reads through
 * the binding rather than by id.
 */
public final class FragmentSettingsBinding {
    public final View root;
    public final TextView themevalue;
    public final TextView hapticvalue;
    public final TextView defaultscreenvalue;
    public final TextView headerText;
    public final TextView igauthvalue;
    public final ConstraintLayout livestorysettings;
    public final ConstraintLayout feedbacksettings;
    public final ConstraintLayout ratingsettings;

    /**
     * findViewById returns null for an id the layout lacks. Nothing checks for that here, so a
     * mismatch shows up only when the field is used.
     */
    private FragmentSettingsBinding(View root) {
        this.root = root;
        themevalue = root.findViewById(R.id.themevalue);
        hapticvalue = root.findViewById(R.id.hapticvalue);
        defaultscreenvalue = root.findViewById(R.id.defaultscreenvalue);
        headerText = root.findViewById(R.id.headerText);
        igauthvalue = root.findViewById(R.id.igauthvalue);
        livestorysettings = root.findViewById(R.id.livestorysettings);
        feedbacksettings = root.findViewById(R.id.feedbacksettings);
        ratingsettings = root.findViewById(R.id.ratingsettings);
    }

    /**
     * Nothing is inflated here; view must already be the root of fragment_settings. Each call
     * builds a new binding and repeats the lookups.
     */
    public static FragmentSettingsBinding bind(View view) {
        return new FragmentSettingsBinding(view);
    }
}
