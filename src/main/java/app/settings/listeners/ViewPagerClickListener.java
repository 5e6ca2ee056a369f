/*
 * Click handler that opens the viewpagerSetAndPreview destination from Settings. It passes a
 * Bundle whose "mode" entry is "offlineeffect".
 */
package app.settings.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerClickListener implements View.OnClickListener {
  public final Settings settings;

  public ViewPagerClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Bundle bundle = new Bundle();
    // The value "offlineeffect" matches one of the two mode strings that
    // ViewPagerItemClickListener compares against. In that mode a click saves only the offline
    // transformation.
    bundle.putString("mode", "offlineeffect");
    NavHostFragment.findNavController(this$0).navigate(R.id.action_settings_to_viewpagerSetAndPreview, bundle, null);
  }
}
