package app.ui.translation.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import app.data.network.ApiResult;

import g.r.Observer;

import k.k.b.Intrinsics;

/**
 * Observer of ApiResult values for the activity. Only successes change any state.
 */
public final class TranslationResultObserver implements Observer {
    public final TranslationActivity activity;

    public TranslationResultObserver(TranslationActivity translationActivity) {
        this.activity = translationActivity;
    }
    @Override
    public final void a(Object value) {
        TranslationActivity translationActivity = TranslationResultObserver.this.activity;
        ApiResult resultApiResult = (ApiResult) value;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.e(translationActivity, "this$0");
        // Errors and unauthorized results are dropped silently and leave translationData
        // unchanged.
        if (resultApiResult instanceof ApiResult.ApiError) {
            return;
        }
        if (resultApiResult instanceof ApiResult.ApiUnauthorized) {
            return;
        }
        // Only a success's data reaches translationData. Any other result kind falls through
        // unhandled.
        if (resultApiResult instanceof ApiResult.ApiSuccess) {
            final Object data = ((ApiResult.ApiSuccess) resultApiResult).data;
            Intrinsics.c(data);
            translationActivity.translationData.i(data);
        }
    }
}
