/*
 * Click handler that shows a "Select screen" dialog with six fixed choices, from Stories to
 * Default. A picked row goes to HomeScreenChosenAction. The OK and Cancel buttons each get their
 * own action object that holds the same Settings fragment, so all three callbacks can act on the
 * fragment.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.HomeScreenChosenAction;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.VibrateDisableAction;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.VibrateDisableAlternateAction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class ScreenSelectClickListener implements View.OnClickListener {
  public final Settings settings;

  public ScreenSelectClickListener(Settings settings) {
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
    dialog.title(null, "Select screen");
    // These labels are literal strings, unlike the resource strings in the other dialogs. The
    // selection callback receives the position in this array: for example, index 2 for Reels and
    // index 5 for Default.
    String[] items = {"Stories", "Posts", "Reels", "Highlight", "Downloaded-Media", "Default"};
    // No disabled rows and no preselected row (-1). The true flag delays the choice until OK is
    // pressed, so Cancel ends the dialog without reporting a row.
    DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, ArraysKt.asList(items), null, -1, true, -1, -1, new HomeScreenChosenAction(this$0));
    dialog.positiveButton(null, this$0.getString(R.string.ok), new VibrateDisableAction(this$0));
    dialog.negativeButton(null, this$0.getString(R.string.Cancel), new VibrateDisableAlternateAction(this$0));
    dialog.show();
  }
}
