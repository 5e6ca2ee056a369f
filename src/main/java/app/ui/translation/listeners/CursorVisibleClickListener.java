/*
 * Click handler for the Translation fragment's language dropdown that turns the dropdown's text
 * cursor back on.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;

public final class CursorVisibleClickListener implements View.OnClickListener{
  public final Translation translation;

  public CursorVisibleClickListener(Translation translation) {
    this.translation = translation;
  }

  @Override
  public final void onClick(View view) {
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translation, "this$0");
    final AutoCompleteTextView autoCompleteTextView = translation.languageDropdown;
    // languageDropdown is a plain field on the fragment that may still be null; in that case the
    // click has no effect.
    if (autoCompleteTextView != null) {
    autoCompleteTextView.setCursorVisible(true);
    }
    }
}
