/*
 * On click, builds a profile web address from a fixed prefix, the stored username and a trailing
 * slash. It then asks the owner's context helper to open it.
 */
package app.presentation.ui.main.bottomsheet;

import android.net.Uri;
import android.view.View;

import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

// Opens the profile of the given username.
public final class UsernameClickListener implements View.OnClickListener {
    public final storylinks owner;
    public final String username;
    public UsernameClickListener(storylinks owner, String username) {
        this.owner = owner;
        this.username = username;
    }

    @Override
    public final void onClick(View it) {
        ContextDependentMethods contextDependentMethods = owner.getContextDependentMethods();
        // The username is appended without escaping, so "user_1" gives prefix + "user_1/".
        Uri uri = Uri.parse("https://www.instagram.com/" + this.username + "/");
        contextDependentMethods.openUri(uri);
    }
}
