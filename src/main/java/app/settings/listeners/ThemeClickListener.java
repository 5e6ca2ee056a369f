package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$2$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$2$1$2;

import k.k.b.g_2;

import kotlin.collections.ArraysKt___ArraysJvmKt;

/**
 * Shows the theme choice: light, dark and system default, read from string resources.
 */
public final class ThemeClickListener implements View.OnClickListener {
  public final Settings settings;

  public ThemeClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    g_2.e(this$0, "this$0");
    Context context = this$0.M0();
    g_2.d(context, "requireContext()");
    b.a.a.c dialog = new b.a.a.c(context, null, 2);
    dialog.h(null, this$0.U(R.string.Choosetheme));
    String[] items = {this$0.U(R.string.lighttheme), this$0.U(R.string.darktheme), this$0.U(R.string.systemdefault)};
    // The item handler gets the fragment, while the OK handler gets the dialog itself; there is no
    // cancel button here.
    b.a.a.g.a.a(dialog, null, ArraysKt___ArraysJvmKt.c(items), null, 0, false, 0, 0, new Settings$onViewCreated$2$1$1(this$0), 124);
    dialog.e(null, this$0.U(R.string.ok), new Settings$onViewCreated$2$1$2(dialog));
    dialog.show();
  }
}
