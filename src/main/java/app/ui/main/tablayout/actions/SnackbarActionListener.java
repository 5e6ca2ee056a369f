package app.ui.main.tablayout.actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import k.k.a.a;

public final class SnackbarActionListener implements View.OnClickListener {
    public final a execute;
    public final Snackbar snackbar;

    public SnackbarActionListener(a execute, Snackbar snackbar) {
        this.execute = execute;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        // The action runs first, so if it throws, the snackbar never receives b(3).
        execute.invoke();
        snackbar.b(3);
    }
}
