/*
 * Click handler on the activity's root layout that shows the title text and pushes the current
 * input text into the view model's queryText, where any observers of that value pick it up.
 */
package app.ui.translation.listeners;

import android.view.View;

import app.ui.binding.WebViewBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public SearchClickListener(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TranslationActivity activity2 = activity;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        WebViewBinding webViewBinding = activity2.binding;
        // binding must already be set, because checkNotNull throws on null; UrlInputObserver
        // attaches this listener only after the same check.
        Intrinsics.checkNotNull(webViewBinding);
        webViewBinding.titleText.setVisibility(View.VISIBLE);
        InstagramPreviewsViewModel viewModel = activity2.getViewModel();
        WebViewBinding webViewBinding2 = activity2.binding;
        Intrinsics.checkNotNull(webViewBinding2);
        // The text is read at click time, so it is whatever is in the field at that moment; an
        // empty field sets an empty string.
        String text = webViewBinding2.inputText.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(text, "text");
        viewModel.queryText.setValue(text);

    }
}
