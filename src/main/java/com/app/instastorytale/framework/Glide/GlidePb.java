package com.app.instastorytale.framework.Glide;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.glide.ProgressSource;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Download progress of Glide's images. The OkHttp client that Glide loads through (see
 * ProgressGlideModule) carries a ProgressDispatcher, which wraps each response body so that the
 * listener registered under the request's URL hears the bytes as they are read, on the main thread.
 */
public final class GlidePb {
    private GlidePb() {
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long contentLength);

        float getScale();
    }

    /** Drops the listener and the last reported percentage of this URL. */
    public static void forget(String url) {
        ProgressDispatcher.listeners.remove(url);
        ProgressDispatcher.progresses.remove(url);
    }

    public static final class ProgressDispatcher implements Interceptor {
        public static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();
        public static final Map<String, Long> progresses = new ConcurrentHashMap<>();
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(request.url(), response.body(), this))
                    .build();
        }
    }

    public static final class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ResponseBody responseBody;
        public final Object listener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, Object listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(this, responseBody.source()));
            }
            return bufferedSource;
        }
    }
}
