/*
 * Copies the data of successful API results into the activity's translationData. Error and
 * unauthorized results, and any other result type, are ignored.
 */
package app.ui.translation.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationResultObserver implements Observer {
    public final TranslationActivity activity;

    public TranslationResultObserver(TranslationActivity translationActivity) {
        this.activity = translationActivity;
    }
    @Override
    public final void onChanged(Object value) {
        TranslationActivity translationActivity = TranslationResultObserver.this.activity;
        InstagramApiResult resultApiResult = (InstagramApiResult) value;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(translationActivity, "this$0");
        // Error and unauthorized results return early without touching translationData, so it
        // keeps its previous value.
        if (resultApiResult instanceof InstagramApiResult.ApiError) {
            return;
        }
        if (resultApiResult instanceof InstagramApiResult.ApiUnauthorized) {
            return;
        }
        if (resultApiResult instanceof InstagramApiResult.ApiSuccess) {
            // A success that carries null data fails checkNotNull, so a null payload throws
            // instead of being stored.
            final Object data = ((InstagramApiResult.ApiSuccess) resultApiResult).data;
            Intrinsics.checkNotNull(data);
            translationActivity.translationData.setValue(data);
        }
    }
}
