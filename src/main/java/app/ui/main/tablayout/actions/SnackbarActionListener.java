/*
 * Click handler for a snackbar action that runs the callback and then dismisses the snackbar; if
 * the callback throws, the snackbar stays shown.
 */
package app.ui.main.tablayout.actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Function0<Unit> execute;
    public final Snackbar snackbar;

    public SnackbarActionListener(Function0<Unit> execute, Snackbar snackbar) {
        this.execute = execute;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        execute.invoke();
        snackbar.dismiss();
    }
}
