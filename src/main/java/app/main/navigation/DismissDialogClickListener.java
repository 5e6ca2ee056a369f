/*
 * Click listener that ignores the clicked view and calls dismiss() on the c instance given to its
 * constructor, on every click.
 */
package app.main.navigation;

import android.view.View;

import b.a.a.c;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final c dialog ;

    public DismissDialogClickListener(
            c dialogBuilder)
    {
        dialog = dialogBuilder;
    }
    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
