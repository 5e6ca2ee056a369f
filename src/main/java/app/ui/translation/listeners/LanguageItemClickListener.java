package app.ui.translation.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation$onViewCreated$k$1$1;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Item handler for the fragment's language list.
 */
public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
  public final Translation translation;

  public LanguageItemClickListener(Translation translation) {
    this.translation = translation;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    k.k.b.Intrinsics.e(translation, "this$0");
    // Picking the entry already at selectedPosition does nothing. A new position is stored before
    // it is handed on, so later picks of that same entry are ignored too.
    if (translation.selectedPosition != position) {
    translation.selectedPosition = position;
    TypeUtilsKt.k0(g.r.r.a(translation), null, null, new Translation$onViewCreated$k$1$1(translation, position, null), 3, null);
    }
    }
}
