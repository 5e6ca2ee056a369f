package app.ui.translation.listeners;

import android.view.View;

@kotlin.Metadata(
  d1 = "\0\u001d\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b",
  d2 = {"com/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/Translation/TranslationActivity$translateComponent$2", "Landroid/view/View$OnFocusChangeListener;", "onFocusChange", "", "v", "Landroid/view/View;", "hasFocus", "", "app_release"},
  mv = {1, 6, 0}, xi = 48)
public final class EmptyFocusChangeListener implements View.OnFocusChangeListener{

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Focus changes need no handling.
  }
}
