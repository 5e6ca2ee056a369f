package app.singlemedia.home;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome$subscriveLiveNetwork$1$1;

import g.r.r;
import g.r.y;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.h0;

/**
 * Tracks connectivity. wasDisconnected remembers a loss, so loading is relaunched only on the
 * return online, not on every true value.
 */
public final class LiveStateObserver implements y {
    public final SingleMediaHome host;

    @Override
    public final void a(Object o) {
        SingleMediaHome host = this.host;
        Boolean connected = (Boolean) o;
        // The Boolean is unboxed here, so a null value would throw NullPointerException.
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
                // Relaunches loading through SingleMediaHome$subscriveLiveNetwork$1$1 once the
                // progress bar is visible again.
                TypeUtilsKt.k0(r.a(host), h0.a_4, null, new SingleMediaHome$subscriveLiveNetwork$1$1(host, null), 2, null);
            }
            // Set to true after any relaunch has been started. It is set on every true value, even
            // without a prior loss.
            host.getViewModel().isNetworkAvailable = true;
        }
    }

    public LiveStateObserver(SingleMediaHome host) {
        this.host = host;
    }
}
