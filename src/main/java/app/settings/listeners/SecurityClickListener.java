package app.settings.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.R$id;

import app.auth.userinfo.AppSession;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$3$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$3$1$2;

import k.k.b.g_2;

/**
 * Opens the security screen, first asking for confirmation only when a session exists.
 */
public final class SecurityClickListener implements View.OnClickListener {
  public final Settings settings;

  public SecurityClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    g_2.e(this$0, "this$0");
    // With no AppSession.session the security action runs at once; with a session, a confirmation
    // dialog is shown instead and no action runs here.
    if (AppSession.session == null) {
      R$id.e(this$0).l(R.id.action_settings_to_security, null, null);
    } else {
      Context context = this$0.M0();
      g_2.d(context, "requireContext()");
      b.a.a.c dialog = new b.a.a.c(context, null, 2);
      dialog.h(null, this$0.confirmationText);
      dialog.e(null, this$0.confirmButtonText, new Settings$onViewCreated$3$1$1(this$0));
      // The "no" handler is a shared INSTANCE holding no fragment, while the confirm handler gets
      // this fragment.
      dialog.d(null, this$0.U(R.string.no), Settings$onViewCreated$3$1$2.INSTANCE);
      dialog.show();
    }
  }
}
