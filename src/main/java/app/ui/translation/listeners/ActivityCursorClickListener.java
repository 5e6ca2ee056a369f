/*
 * Click handler for the language dropdown of a TranslationActivity that turns the dropdown's text
 * cursor back on.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCursorClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public ActivityCursorClickListener(TranslationActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        TranslationActivity activity2 = activity;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        final AutoCompleteTextView autoCompleteTextView = activity2.languageDropdown;
        // languageDropdown is filled by a findViewById lookup in UrlInputObserver, so it can be
        // null; a null dropdown leaves the click with no effect.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setCursorVisible(true);
        }
    }
}
