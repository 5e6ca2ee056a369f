/*
 * Click handler for a Settings fragment that asks the fragment's UICommunicationListener to
 * request a rating, passing true. If that listener has not been assigned yet, it throws Kotlin's
 * uninitialized-property exception instead.
 */
package app.settings.listeners;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.UICommunicationListener;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationClickListener implements View.OnClickListener {
  public final Settings settings;

  public CommunicationClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    UICommunicationListener uiCommunicationListener = this$0.uiCommunicationListener;
    // A null listener here means the property was read before it was set, so the else branch
    // throws rather than doing nothing.
    if (uiCommunicationListener != null) {
      uiCommunicationListener.askForRating(true);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("uiCommunicationListener");
      throw null;
    }
  }
}
