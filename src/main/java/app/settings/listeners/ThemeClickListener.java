/*
 * Click handler that opens a single-choice dialog of light, dark and system-default themes. The
 * chosen row goes to a ThemeSelectedAction that holds the same Settings fragment. The OK button
 * only closes the dialog, through a DismissAction that holds the dialog.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.ThemeSelectedAction;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.DismissAction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class ThemeClickListener implements View.OnClickListener {
  public final Settings settings;

  public ThemeClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Context context = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
    dialog.title(null, this$0.getString(R.string.Choosetheme));
    // Row order is the index the selection callback receives: 0 light, 1 dark, 2 system default.
    String[] items = {this$0.getString(R.string.lighttheme), this$0.getString(R.string.darktheme), this$0.getString(R.string.systemdefault)};
    // After the item list come: no disabled rows, no preselected row (-1), true so the pick is
    // reported only once OK is pressed, and -1 for both colour arguments.
    DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, ArraysKt.asList(items), null, -1, true, -1, -1, new ThemeSelectedAction(this$0));
    dialog.positiveButton(null, this$0.getString(R.string.ok), new DismissAction(dialog));
    dialog.show();
  }
}
