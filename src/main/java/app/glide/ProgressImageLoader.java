/*
 * Loads a URL into an ImageView with Glide while a ProgressBar shows download progress. loadImage
 * registers a progress listener in the GlidePb dispatcher map under the URL and attaches a request
 * listener. When the load ends, the request listener removes that entry, hides the bar, shows the
 * image and signals the optional channel with success or failure. The position field and clear()
 * let callers detach or redirect a loader while loads are still running.
 */
package app.glide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.instastorytale.framework.Glide.GlidePb;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlinx.coroutines.channels.SendChannel;

public class ProgressImageLoader {
    public ProgressBar progressBar;
    public ImageView imageView;

    public RequestManager requestManager;
    /**
     * Stays at -1 until a caller sets it. Progress callbacks compare their own position with this
     * value, so a load started for another position leaves the bar alone.
     */
    public int position = -1;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar, RequestManager requestManager) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.requestManager = requestManager;
    }

    public void loadImage(final String url, RequestOptions photoOptions,
                          final SendChannel<Boolean> completion, int position, int callingLine) {
        // A null URL starts nothing: the bar stays as it is and the channel is never signalled.
        if (url == null)
            return;
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        GlidePb.ProgressListener progressListener = new GlidePb.ProgressListener() {
            @Override
            public void onProgress(long progress, long total) {

                // The bar is read when the callback runs, so progress that arrives after clear()
                // is ignored.
                if (progressBar != null)
                    if (position == ProgressImageLoader.this.position) {
                        progressBar.setProgress((int) (progress * 100 / total));
                    }

            }

            @Override
            public float getScale() {
                return 1.0f;
            }
        };
        // ProgressSource looks listeners up by the response URL string, so progress reaches this
        // listener only when that string equals url.
        GlidePb.ProgressDispatcher.listeners.put(url, progressListener);
        final RequestListener requestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                             boolean isFirstResource) {
                // Removes the URL's progress entry even when the download failed before reaching
                // its full length.
                GlidePb.forget(url);

                showImage(ProgressImageLoader.this);
                // callingLine is only used to tag these Crashlytics reports, so failures can be
                // told apart per call site.
                try {
                    if (completion != null)
                        ChannelSignal.signal(completion, false);
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    try {
                        throw new Exception("Glide Exception message 1234  :  calling line =" + callingLine+" "+ex.getMessage());
                    } catch (Exception e2) {
                        if (e2.getMessage() != null)
                            FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                             DataSource dataSource, boolean isFirstResource) {
                GlidePb.forget(url);
                showImage(ProgressImageLoader.this);
                try {
                    if (completion != null)
                        ChannelSignal.signal(completion, true);
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    try {
                        throw new Exception("Glide Exception message 123  :  calling line =" + callingLine+" "+ex.getMessage());
                    } catch (Exception e2) {
                        if (e2.getMessage() != null)
                            FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                }
                return false;

            }
        };

        // The later diskCacheStrategy(ALL) replaces any strategy set in photoOptions, because the
        // last setting wins.
        RequestBuilder cdrawSre = ((RequestBuilder) requestManager
            .load(url).apply(photoOptions).diskCacheStrategy(DiskCacheStrategy.ALL)).listener(requestListener);
        cdrawSre.into(imageView);
    }

    public static void showImage(ProgressImageLoader imageLoader) {
        // Both views are required. After clear() both are null, so callbacks that arrive late
        // change nothing.
        if (imageLoader.progressBar != null) {
            if (imageLoader.imageView != null) {
                imageLoader.progressBar.setVisibility(View.GONE);
                imageLoader.imageView.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Drops the view references so the loader no longer touches them. Callbacks that are still
     * pending then skip their view updates.
     */
    public void clear() {

        imageView = null;
        progressBar = null;
    }
}
