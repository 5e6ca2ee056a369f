/*
 * On click, builds a location-page web address from a fixed prefix, the stored location key and a
 * trailing slash. It then asks the owner's context helper to open it.
 */
package app.presentation.ui.main.bottomsheet;

import android.net.Uri;
import android.view.View;

import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;

// Opens the page of the given location.
public final class LocationClickListener implements View.OnClickListener {
    public final storylinks owner;
    public final String locationPk;
    public LocationClickListener(storylinks owner, String locationPk) {
        this.owner = owner;
        this.locationPk = locationPk;
    }

    @Override
    public final void onClick(View it) {
        ContextDependentMethods contextDependentMethods = owner.getContextDependentMethods();
        // The key is appended without escaping, so "123" gives prefix + "123/".
        Uri uri = Uri.parse("https://www.instagram.com/explore/locations/" + this.locationPk + "/");
        contextDependentMethods.openUri(uri);
    }
}
