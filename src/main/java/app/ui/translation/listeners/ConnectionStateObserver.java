/*
 * Observes a connectivity Boolean for TranslationActivity and copies each value into the view
 * model's networkAvailable flag. A false value marks the activity as disconnected. The first true
 * after that hides the error views, shows the loading spinner and reloads the post from
 * getPostUrl(). The activity's wasDisconnected field is the shared state that turns a true into a
 * reload, so a true that follows no false only updates the flag.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateObserver  implements Observer {
    public final TranslationActivity activity;

    public ConnectionStateObserver(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TranslationActivity translationActivity2 = activity;
        // The value is unboxed below, so a null emission would fail at booleanValue.
        Boolean bool = (Boolean) value;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(translationActivity2, "this$0");
        if (!bool.booleanValue()) {
            translationActivity2.wasDisconnected = true;
            InstagramPreviewsViewModel viewModel = translationActivity2.getViewModel();
            viewModel.networkAvailable = false;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // Example: the values false, true, true give exactly one reload, because the first
            // true clears wasDisconnected and the second true only sets networkAvailable.
            if (translationActivity2.wasDisconnected) {
                translationActivity2.wasDisconnected = false;
                ImageView imageView = translationActivity2.errorImage;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                TextView textView = translationActivity2.errorText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                ProgressBar progressBar = translationActivity2.loadingProgress;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // The error views are hidden and the spinner shown before loadPost, so the screen
                // shows loading while the reload runs.
                translationActivity2.loadPost(translationActivity2.getPostUrl());
            }
            InstagramPreviewsViewModel viewModel2 = translationActivity2.getViewModel();
            viewModel2.networkAvailable = true;
        }
    }
}
