/*
 * On click, parses the stored link as given into a Uri and asks the owner's context helper to open
 * it, adding no prefix or suffix.
 */
package app.presentation.ui.main.bottomsheet;

import android.net.Uri;
import android.view.View;

import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

// Opens the given link as it is.
public final class LinkClickListener implements View.OnClickListener {
    public final storylinks owner;
    public final String link;
    public LinkClickListener(storylinks owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View it) {
        // The helper is fetched at click time, so the owner must be able to supply one whenever
        // the view is clicked.
        ContextDependentMethods contextDependentMethods = owner.getContextDependentMethods();
        Uri uri = Uri.parse(this.link);
        contextDependentMethods.openUri(uri);
    }
}
