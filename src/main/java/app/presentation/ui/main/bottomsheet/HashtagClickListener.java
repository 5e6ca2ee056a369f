/*
 * On click, builds a tag-page web address from a fixed prefix, the stored hashtag name and a
 * trailing slash. It then asks the owner's context helper to open that address.
 */
package app.presentation.ui.main.bottomsheet;

import android.net.Uri;
import android.view.View;

import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

// Opens the page of the given hashtag.
public final class HashtagClickListener implements View.OnClickListener {
    public final storylinks owner;
    public final String hashtagname ;
    public HashtagClickListener(storylinks owner, String hashtagName) {
        this.owner = owner;
        this.hashtagname = hashtagName;
    }

    @Override
    public final void onClick(View it) {
        ContextDependentMethods contextDependentMethods = owner.getContextDependentMethods();
        // The name is appended without escaping, so "cats" gives prefix + "cats/", and a null name
        // gives "null/".
        Uri uri = Uri.parse("https://www.instagram.com/explore/tags/" + this.hashtagname + "/");
        contextDependentMethods.openUri(uri);
    }
}
