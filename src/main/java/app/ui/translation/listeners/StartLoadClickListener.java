/*
 * Click handler for TranslationActivity that hides the binding's card, shows its progress bar and
 * launches onCreateTranslation in the activity's lifecycle scope, so the work is cancelled when
 * the activity is destroyed.
 */
package app.ui.translation.listeners;

import android.view.View;

import app.ui.binding.WebViewBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivityOnCreateCoroutineKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class StartLoadClickListener implements View.OnClickListener {
    public final WebViewBinding binding;
    public final TranslationActivity activity;

    public StartLoadClickListener(WebViewBinding binding, TranslationActivity translationActivity) {
        this.binding = binding;
        this.activity = translationActivity;
    }
    @Override
    public final void onClick(View view) {
        WebViewBinding webViewBinding = binding;
        TranslationActivity translationActivity = activity;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(webViewBinding, "$it");
        Intrinsics.checkNotNullParameter(translationActivity, "this$0");
        // The views are switched before the coroutine starts, so feedback shows at once; this
        // listener never makes the card visible again.
        webViewBinding.cardView.setVisibility(View.GONE);
        webViewBinding.progressBar.setVisibility(View.VISIBLE);
        // A new coroutine is launched on every click, so repeated taps start overlapping runs of
        // onCreateTranslation.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(translationActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TranslationActivityOnCreateCoroutineKt.onCreateTranslation(translationActivity, continuation));
    }
}
