/*
 * Click handler that moves from the Settings fragment to the feedback destination through the
 * fragment's NavController, with no arguments and no navigation options.
 */
package app.settings.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
  public final Settings settings;

  public FeedbackClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // findNavController looks for a NavHostFragment above this fragment and throws if it finds
    // none, so the fragment must sit inside a navigation graph when this is clicked.
    NavHostFragment.findNavController(this$0).navigate(R.id.action_settings_to_feedback, null, null);
  }
}
