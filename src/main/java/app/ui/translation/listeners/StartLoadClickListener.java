package app.ui.translation.listeners;

import android.view.View;

import app.ui.binding.WebViewBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity$onCreate$1$1$1;

import k.k.b.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Activity counterpart of LoadingClickListener, working on WebViewBinding.
 */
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
        Intrinsics.e(webViewBinding, "$it");
        Intrinsics.e(translationActivity, "this$0");
        // The card is swapped for the progress bar before TranslationActivity$onCreate$1$1$1 is
        // handed on, so loading shows at once. Nothing here restores the card.
        webViewBinding.cardView.setVisibility(View.GONE);
        webViewBinding.progressBar.setVisibility(View.VISIBLE);
        TypeUtilsKt.k0(g.r.r.a(translationActivity), null, null, new TranslationActivity$onCreate$1$1$1(translationActivity, null), 3, null);
    }
}
