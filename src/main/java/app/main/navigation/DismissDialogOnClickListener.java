/*
 * Click listener that calls dismiss() on the c instance held from construction each time it fires,
 * whatever view was clicked.
 */
package app.main.navigation;

import android.view.View;

import b.a.a.c;

public final class DismissDialogOnClickListener implements View.OnClickListener {

    public final c dialog ;

    public DismissDialogOnClickListener(
            c dialogBuilder)
    {
        dialog = dialogBuilder;
    }
    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
