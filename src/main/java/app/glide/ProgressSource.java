package app.glide;

import com.app.instastorytale.framework.Glide.GlidePb;

import java.util.Map;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public final GlidePb.ProgressResponseBody body;
    public long totalBytesRead = 0;

    public ProgressSource(GlidePb.ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // read() always returns the number of bytes read, or -1 if this source is exhausted.
        long bytesRead = super.read(sink, byteCount);
        long fullLength = this.body.responseBody.contentLength();
        if (bytesRead == -1) { // this source is exhausted
            // At end of stream the total is set to fullLength when it is known, so the last
            // dispatch reports progress equal to total.
            if (fullLength >= 0) {
                totalBytesRead = fullLength;
            }
        } else {
            totalBytesRead += bytesRead;
        }
        GlidePb.ProgressResponseBody body = this.body;
        GlidePb.ProgressDispatcher dispatcher = (GlidePb.ProgressDispatcher) body.listener;
        String url = body.url.toString();
        Map<String, GlidePb.ProgressListener> listeners = GlidePb.ProgressDispatcher.listeners;
        GlidePb.ProgressListener listener = listeners.get(url);
        if (listener != null) {
            if (fullLength < 0 ? bytesRead == -1 : fullLength <= totalBytesRead) {
                // The entries are removed once the total reaches fullLength, or at end of stream
                // when the length is unknown. This read still
                // dispatches to the listener fetched above, and later reads find none.
                listeners.remove(url);
                GlidePb.ProgressDispatcher.progresses.remove(url);
            }
            float scale = listener.getScale();
            boolean needsDispatch = true;
            // only dispatch when the scaled percentage changed since the last update
            if (scale != 0.0F && fullLength > 0 && totalBytesRead != 0L && fullLength != totalBytesRead) {
                // For example, 300 of 1200 bytes with scale 1 gives 25, and with scale 0.5 gives
                // 50.
                long percentage = (long) (totalBytesRead * 100.0F / fullLength / scale);
                Map<String, Long> progresses = GlidePb.ProgressDispatcher.progresses;
                Long lastPercentage = progresses.get(url);
                if (lastPercentage != null && percentage == lastPercentage.longValue()) {
                    needsDispatch = false;
                } else {
                    progresses.put(url, percentage);
                }
            }
            if (needsDispatch) {
                // Posting through the handler runs onProgress on the handler's thread rather than
                // the reading thread.
                dispatcher.handler.post(new ProgressRunnable(dispatcher, listener, totalBytesRead, fullLength));
            }
        }
        return bytesRead;
    }
}
