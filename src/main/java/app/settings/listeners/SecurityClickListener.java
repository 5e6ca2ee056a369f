/*
 * Click handler that branches on AppSession's Instagram auth session manager. With none, it
 * navigates to the security screen. Otherwise it shows a dialog whose title and positive label
 * come from the fragment's getDtext and getDpbtext. The positive button runs LogoutConfirmAction
 * and the "no" button runs the shared EmptyDialogAction.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.userinfo.AppSession;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.LogoutConfirmAction;
import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.EmptyDialogAction;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityClickListener implements View.OnClickListener {
  public final Settings settings;

  public SecurityClickListener(Settings settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    Settings this$0 = this.settings;
    int defaultIndex = Settings.defaultIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Only a null manager takes the navigation branch; any non-null manager leads to the dialog
    // instead.
    if (AppSession.getInstagramAuthSessionManager() == null) {
      NavHostFragment.findNavController(this$0).navigate(R.id.action_settings_to_security, null, null);
    } else {
      Context context = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
      dialog.title(null, this$0.getDtext());
      // LogoutConfirmAction gets the fragment, so the confirm path can act on it after the
      // dialog's button is pressed.
      dialog.positiveButton(null, this$0.getDpbtext(), new LogoutConfirmAction(this$0));
      // EmptyDialogAction.INSTANCE is one shared object, so the negative button holds no reference
      // to this fragment or this dialog.
      dialog.negativeButton(null, this$0.getString(R.string.no), EmptyDialogAction.INSTANCE);
      dialog.show();
    }
  }
}
