/*
 * Handles a click by navigating from the settings fragment it holds along one navigation action,
 * passing a one-entry bundle whose "mode" key holds "storyeffect".
 */
package app.ui.settings.torlatro;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings.TorlaTroSettings;

import kotlin.jvm.internal.Intrinsics;

public final class TorlaTroEffectClickListener implements View.OnClickListener {
    public final TorlaTroSettings settings;

    public TorlaTroEffectClickListener(TorlaTroSettings settings) {
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TorlaTroSettings settings = this.settings;
        int i = TorlaTroSettings.zeroValue;
        Intrinsics.checkNotNullParameter(settings, "this$0");
        // Open the set-and-preview pager in story effect mode
        Bundle bundle = new Bundle();
        bundle.putString("mode", "storyeffect");
        // findNavController throws IllegalStateException when the fragment has no navigation host;
        // the null passes no NavOptions, so the action's own options apply.
        NavHostFragment.findNavController(settings).navigate(R.id.action_torlaTroSettings_to_viewpagerSetAndPreview2, bundle, null);
    }
}
