/*
 * Carries one snapshot of bytes read and total length so ProgressSource can post it to the
 * dispatcher's handler. The listener's onProgress then runs on that handler's thread instead of
 * the network read thread.
 */
package app.glide;

import com.app.instastorytale.framework.Glide.GlidePb;

public class ProgressRunnable implements Runnable {
    public final long contentLength;
    public final GlidePb.ProgressListener listener;
    public final long bytesRead;


    public ProgressRunnable(GlidePb.ProgressDispatcher progressInterceptor, GlidePb.ProgressListener listener, long bytesRead, long contentLength) {
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        listener.onProgress(bytesRead, contentLength);
    }
}
