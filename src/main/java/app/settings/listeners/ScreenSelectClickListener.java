package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$6$1$1;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$6$1$2;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings$onViewCreated$6$1$3;

import k.k.b.g_2;

import kotlin.collections.ArraysKt___ArraysJvmKt;

/**
 * Shows a single-choice list of screens with OK and Cancel buttons; all three handlers get this
 * fragment.
 */
public final class ScreenSelectClickListener implements View.OnClickListener {
  public final Settings settings;

  public ScreenSelectClickListener(Settings settings) {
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
    dialog.h(null, "Select screen");
    // These labels are hard-coded rather than read from string resources like the buttons. Their
    // order is the order the list shows, so reordering changes which position each label has.
    String[] items = {"Stories", "Posts", "Reels", "Highlight", "Downloaded-Media", "Default"};
    b.a.a.g.a.a(dialog, null, ArraysKt___ArraysJvmKt.G(items), null, 0, false, 0, 0, new Settings$onViewCreated$6$1$1(this$0), 124);
    dialog.e(null, this$0.U(R.string.ok), new Settings$onViewCreated$6$1$2(this$0));
    dialog.d(null, this$0.U(R.string.Cancel), new Settings$onViewCreated$6$1$3(this$0));
    dialog.show();
  }
}
