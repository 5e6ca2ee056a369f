/*
 * Click handler that sets the Translation fragment's captionView back to the text held in
 * originalCaption.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;

public final class ResetTextClickListener implements View.OnClickListener {
  public final Translation translation;

  public ResetTextClickListener(Translation translation) {
    this.translation = translation;
  }

  @Override
  public final void onClick(View view) {
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translation, "this$0");
    TextView textView = translation.captionView;
    // Nothing changes when captionView is null.
    if (textView != null) {
    textView.setText(translation.originalCaption);
    }
  }
}
