/*
 * Reacts to a language picked from a TranslationActivity dropdown by launching
 * translateComponentTranslation in the activity's lifecycle scope, but only when the picked
 * position differs from the one stored on the activity.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivityTranslateComponentCoroutineKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class ActivityLanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final TranslationActivity activity;

    public ActivityLanguageItemClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TranslationActivity activity2 = activity;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The new position is stored before launching, so picking the same entry again, even while
        // the first coroutine still runs, launches nothing; e.g. with selectedPosition 1, tapping
        // 1 is ignored while tapping 3 stores 3 and launches once.
        if (activity2.selectedPosition != position) {
            activity2.selectedPosition = position;
            // The lifecycle scope ties the coroutine to the activity, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TranslationActivityTranslateComponentCoroutineKt.translateComponentTranslation(activity2, position, continuation));
        }
    }
}
