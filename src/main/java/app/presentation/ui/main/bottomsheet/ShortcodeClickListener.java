/*
 * On click, builds a post web address from a fixed prefix, the stored shortcode and a trailing
 * slash. It then asks the owner's context helper to open it.
 */
package app.presentation.ui.main.bottomsheet;

import android.net.Uri;
import android.view.View;

import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

// Opens the post with the given shortcode.
public final class ShortcodeClickListener implements View.OnClickListener {
    public final storylinks owner;
    public final String shortcode;
    public ShortcodeClickListener(storylinks owner, String shortcode) {
        this.owner = owner;
        this.shortcode = shortcode;
    }

    @Override
    public final void onClick(View it) {
        ContextDependentMethods contextDependentMethods = owner.getContextDependentMethods();
        // The shortcode is inserted as given, and a null value yields "null/" at the end.
        Uri uri = Uri.parse("https://www.instagram.com/p/" + this.shortcode + "/");
        contextDependentMethods.openUri(uri);
    }
}
