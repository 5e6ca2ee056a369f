/*
 * Click handler that turns the cursor back on in the home fragment's link field.
 */
package app.home.ui;

import android.view.View;
import android.widget.EditText;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;

public final class CursorShowClickListener implements android.view.View.OnClickListener {

    public CursorShowClickListener(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText linkInput = homeFragment.linkInput;
        // The field is read at click time and may be null, in which case the click does nothing.
        if (linkInput != null) {
            linkInput.setCursorVisible(true);
        }
    }

    public final Home_fragment homeFragment;
}
