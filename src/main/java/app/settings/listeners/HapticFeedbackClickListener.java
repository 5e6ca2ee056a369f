/*
 * Click handler that opens a single-choice dialog offering to turn haptic feedback on or off. The
 * chosen row goes to a VibrateChoiceAction that holds the same Settings fragment. The OK button
 * only closes the dialog, through a DismissAction that holds the dialog.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.VibrateChoiceAction;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.DismissAction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class HapticFeedbackClickListener implements View.OnClickListener {
  public final Settings settings;

  public HapticFeedbackClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // requireContext throws when the fragment is not attached, so the dialog can only be built
    // while the fragment has a context.
    Context context = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
    dialog.title(null, this$0.getString(R.string.hapticfeedback));
    // Row order is the index the selection callback receives: 0 is enable and 1 is disable.
    String[] items = {this$0.getString(R.string.enablefeedback), this$0.getString(R.string.disablefeedback)};
    // After the item list come: no disabled rows (null), no row preselected (-1), true so the
    // choice is reported only after the positive button is pressed, and -1 for both colour
    // arguments.
    DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, ArraysKt.asList(items), null, -1, true, -1, -1, new VibrateChoiceAction(this$0));
    dialog.positiveButton(null, this$0.getString(R.string.ok), new DismissAction(dialog));
    dialog.show();
  }
}
