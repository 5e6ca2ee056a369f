/*
 * Click handler for the Translation fragment that hides the binding's card, shows its progress bar
 * and launches initializeViewsTranslation in the fragment's lifecycle scope.
 */
package app.ui.translation.listeners;

import android.view.View;

import app.ui.binding.SearchWebBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.InitializeViewsTranslationKt;

import kotlinx.coroutines.BuildersKt;

public final class LoadingClickListener implements View.OnClickListener{
  /**
   * The binding passed at construction is used rather than one re-read from the fragment, so the
   * click acts on the views that existed when the listener was created.
   */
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
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$it");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translation, "this$0");
    // The views are switched before the launch, so the progress bar shows from the click onward;
    // this listener never makes the card visible again.
    binding.cardView.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.VISIBLE);
    // Each click launches a new coroutine; there is no guard against repeated taps.
    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(translation), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InitializeViewsTranslationKt.initializeViewsTranslation(translation, continuation));
  }
}
