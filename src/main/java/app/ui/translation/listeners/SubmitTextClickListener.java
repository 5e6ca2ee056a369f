/*
 * Reads the Translation fragment's binding once for each view it touches and allows a missing
 * binding at each step. The text it finally passes on is whatever String.valueOf makes of the
 * result text.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.SearchWebBinding;
import app.framework.context.ContextDependentMethods;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;

/**
 * Click handler that shows textView and passes the current resultText to
 * contextDependentMethods.copyToClipboard.
 */
public final class SubmitTextClickListener implements View.OnClickListener {
  public final Translation translation;

  public SubmitTextClickListener(Translation translation) {
    this.translation = translation;
  }

  @Override
  public final void onClick(View view) {
    Translation translation = this.translation;
    int classInit = Translation.CLASS_INIT;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translation, "this$0");
      SearchWebBinding binding = translation.binding;
      TextView textView = (binding == null) ? null : binding.textView;
      if (textView != null) {
      textView.setVisibility(View.VISIBLE);
      }
      // The binding is read again here rather than reused; a null binding or a null resultText
      // leaves text null.
      binding = translation.binding;
      TextView resultText = null;
      CharSequence text = null;
      if (binding != null) {
        resultText = binding.resultText;
      }
      if (resultText != null) {
        text = resultText.getText();
      }
      // String.valueOf turns a null text into the string "null", so with no binding the clipboard
      // receives "null" rather than an empty string.
      String textValue = String.valueOf(text);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textValue, "text");
      ContextDependentMethods contextDependentMethods = translation.contextDependentMethods;
      // contextDependentMethods must be assigned before any click; if it is not, the Kotlin helper
      // throws UninitializedPropertyAccessException and nothing is copied.
      if (contextDependentMethods != null) {
        contextDependentMethods.copyToClipboard(textValue);
      }else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contextDependentMethods");
      throw null;
    }
  }
}
