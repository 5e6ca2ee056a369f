/*
 * Reacts to Boolean connectivity emissions for SingleMediaHome, keeping the host's wasDisconnected
 * flag and the view model's isNetworkAvailable in step. A false emission marks the host as
 * disconnected. A later true emission hides the error views, shows the progress bar and launches
 * SubscriveLiveNetworkCoroutine on the host's lifecycle scope with the Default dispatcher.
 */
package app.singlemedia.home;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SubscriveLiveNetworkCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

public final class LiveStateObserver implements Observer {
    public final SingleMediaHome host;

    @Override
    public final void onChanged(Object o) {
        SingleMediaHome host = this.host;
        // The emitted value is unboxed in the checks below, so a null emission throws
        // NullPointerException.
        Boolean connected = (Boolean) o;
        if (!connected) {
            host.wasDisconnected = true;
            host.getViewModel().isNetworkAvailable = false;
        }
        if (connected) {
            // Back online after a loss: show the progress bar and relaunch loading.
            if (host.wasDisconnected) {
                host.wasDisconnected = false;
                ImageView errorImage = host.errorImage;
                if (errorImage != null) {
                    errorImage.setVisibility(8);
                }
                TextView errorText = host.errorText;
                if (errorText != null) {
                    errorText.setVisibility(8);
                }
                ProgressBar progressBar = host.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SubscriveLiveNetworkCoroutine(host));
            }
            host.getViewModel().isNetworkAvailable = true;
        }
    }

    public LiveStateObserver(SingleMediaHome host) {
        this.host = host;
    }
}
