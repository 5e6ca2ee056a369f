/*
 * Click handler that moves from the Settings fragment to the payment destination through the
 * fragment's NavController, with no arguments and no navigation options.
 */
package app.settings.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
  public final Settings settings;

  public PaymentClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // findNavController throws if no NavHostFragment is above this fragment, so the click only
    // works while the fragment is hosted in a navigation graph.
    NavHostFragment.findNavController(this$0).navigate(R.id.action_settings_to_payment, null, null);
  }
}
