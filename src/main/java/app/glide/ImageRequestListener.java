/*
 * Glide request listener that settles a CompletableJob when an image load ends, and can also
 * report through a channel. On either outcome it removes the topic's progress entry and swaps the
 * owner's progress bar back for the image. Errors raised while signalling are sent to Crashlytics
 * and never reach Glide.
 */
package app.glide;

import com.app.instastorytale.framework.Glide.GlidePb;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.channels.SendChannel;

public class ImageRequestListener<R> implements RequestListener<R> {
    public final ProgressImageLoader owner;
    public final String topic;

    public final CompletableJob callback;
    public final SendChannel listener;

    public ImageRequestListener(ProgressImageLoader progressImageLoader, String topic, CompletableJob callback, SendChannel listener) {
        owner = progressImageLoader;
        this.topic = topic;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                     boolean isFirstResource) {
        // Drops the progress entry for this topic so later reads for the same key find no
        // listener.
        GlidePb.forget(topic);

        ProgressImageLoader.showImage(owner);
        try {
            if (callback != null)
                callback.completeExceptionally(new Throwable("fail"));
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
            try {
                // Wraps the failure in a new exception whose message carries the original one, so
                // Crashlytics records it as a reported exception.
                throw new Exception("Glide Exception message : " + ex.getMessage());
            } catch (Exception e2) {
                if (e2.getMessage() != null)
                    FirebaseCrashlytics.getInstance().recordException(e2);
            }
        }
        // False leaves the target update, such as an error drawable, to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                     DataSource dataSource, boolean isFirstResource) {
        GlidePb.forget(topic);
        ProgressImageLoader.showImage(owner);
        try {
            if (callback != null) {

                // If the job has already finished, for example from an earlier resource, the
                // result goes to the channel instead and the job is not completed again. Without a
                // channel, complete() is called and has no effect on a finished job.
                if (callback.isCompleted()) {
                    if (listener != null) {
                        ChannelSignal.signal(listener, true);
                        return false;
                    }
                }
                callback.complete();
            }
        } catch (Exception ex) {
            try {
                throw new Exception("Glide Exception message 2 " + " : " + ex.getMessage());
            } catch (Exception e) {
                if (e.getMessage() != null)
                    FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return false;
    }


}
