/*
 * Starts a translation for a newly picked dropdown entry in the Translation fragment by launching
 * onViewCreatedTranslate with that position in the fragment's lifecycle scope.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.OnViewCreatedTranslateKt;

import kotlinx.coroutines.BuildersKt;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
  public final Translation translation;

  public LanguageItemClickListener(Translation translation) {
    this.translation = translation;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translation, "this$0");
    // Picking the entry already held in selectedPosition does nothing; e.g. with selectedPosition
    // 2, tapping 2 launches nothing, while tapping 4 stores 4 and launches one coroutine.
    if (translation.selectedPosition != position) {
    translation.selectedPosition = position;
    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(translation), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnViewCreatedTranslateKt.onViewCreatedTranslate(translation, position, continuation));
    }
    }
}
