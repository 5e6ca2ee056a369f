package app.ui.translation.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity$translateComponent$k$1$1;

import k.k.b.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Activity counterpart of LanguageItemClickListener, acting on TranslationActivity.
 */
public final class ActivityLanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final TranslationActivity activity;

    public ActivityLanguageItemClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TranslationActivity activity2 = activity;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.e(activity2, "this$0");
        // Re-picking the current position is ignored. selectedPosition is stored before the work
        // is handed on, so repeated picks of the same position are filtered as well.
        if (activity2.selectedPosition != position) {
            activity2.selectedPosition = position;
            TypeUtilsKt.k0(g.r.r.a(activity2), null, null, new TranslationActivity$translateComponent$k$1$1(activity2, position, null), 3, null);
        }
    }
}
