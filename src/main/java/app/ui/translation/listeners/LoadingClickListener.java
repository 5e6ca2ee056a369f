package app.ui.translation.listeners;

import android.view.View;

import app.ui.binding.SearchWebBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation$inititalizeviews$1$1$1;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Click handler that holds both the screen binding and the fragment.
 */
public final class LoadingClickListener implements View.OnClickListener{
  public final SearchWebBinding binding;
  public final Translation translation;

  public LoadingClickListener(SearchWebBinding binding, Translation translation) {
    this.binding = binding;
    this.translation = translation;
  }

  @Override
  public final void onClick(View view) {
    SearchWebBinding binding = this.binding;
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    k.k.b.Intrinsics.e(binding, "$it");
    k.k.b.Intrinsics.e(translation, "this$0");
    // The card is hidden and the progress bar shown before Translation$inititalizeviews$1$1$1 is
    // passed on, so the loading state appears at once. Nothing here brings the card back.
    binding.cardView.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.VISIBLE);
    TypeUtilsKt.k0(g.r.r.a(translation), null, null, new Translation$inititalizeviews$1$1$1(translation, null), 3, null);
  }
}
