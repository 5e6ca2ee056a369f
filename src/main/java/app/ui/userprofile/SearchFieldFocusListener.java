/*
 * Makes the search input's text cursor visible when the view this listener is set on is clicked.
 * It changes only cursor visibility, not focus, text or keyboard. The binding is fixed at
 * construction and must be non-null, or the click throws.
 */
package app.ui.userprofile;

import android.view.View;

import app.ui.binding.MainListBinding;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFieldFocusListener implements View.OnClickListener {

    public final MainListBinding binding;

    public SearchFieldFocusListener(MainListBinding it) {
        this.binding = it;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainListBinding it = this.binding;
        int i = SearchUserForProfileOnIg.zeroValue;
        Intrinsics.checkNotNullParameter(it, "$it");
        it.input.setCursorVisible(true);
    }
}
