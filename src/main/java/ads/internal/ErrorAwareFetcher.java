/*
 * Runs an ad request fetch as an asynchronous pipeline and returns the final future. fetch either
 * fails at once or submits FetchTask on the bundle's I/O executor. It then adds steps that recover
 * from execution and request errors, a trace span, a transform, an optional timeout controlled by
 * a flag, and a completion callback. The constructor only stores the collaborators, and the
 * executor bundle supplies the executors the recovery steps run on.
 */
package ads.internal;

import android.content.Context;
import android.os.Binder;

import ads.common.Helpers;
import ads.service.ServiceRegistry;
import ads.service.client.FlagRegistry;
import ads.service.util.RequestUtils;

import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzedj;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class ErrorAwareFetcher
implements RequestFetcher {
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context appContext;
    public final ListeningExecutor ioExecutor;
    public final NetworkClient networkClient;
    public final ExecutorBundle executorBundle;
    public final RequestTimer timer;
    public final ScheduledExecutorService scheduler;
    public final TraceReporter config;

    public ErrorAwareFetcher(Context context, NetworkClient networkClient, ExecutorBundle executorBundle, ListeningExecutor ioExecutor, ScheduledExecutorService scheduledExecutorService, RequestTimer timer, TraceReporter config) {
        this.appContext = context;
        this.networkClient = networkClient;
        this.executorBundle = executorBundle;
        this.ioExecutor = ioExecutor;
        this.scheduler = scheduledExecutorService;
        this.timer = timer;
        this.config = config;
    }

    @Override
    public final ListenableResult fetch(zzcbc request) {
        ListenableResult result;
        ExecutorBundle bundle = this.executorBundle;
        Objects.requireNonNull(bundle);
        String value = request.v;
        RequestUtils utils = ServiceRegistry.INSTANCE.utils;
        // When the request value is rejected, the pipeline starts from a result that has already
        // failed with code 1, and FetchTask never runs.
        if (RequestUtils.shouldReject(value)) {
            zzedj rejection = new zzedj(1);
            result = new FailedResult(rejection);
        } else {
            ListenableResult submitted = bundle.ioExecutor.submitCallable(new FetchTask(bundle, request));
            // ExecutionException failures from the submitted task are handed to ExecutionFallback
            // on the UI executor.
            result = FutureUtils.recover(submitted, ExecutionException.class, ExecutionFallback.INSTANCE, bundle.uiExecutor);
        }
        // Both branches then pass through ErrorFallback. Its Binder calling uid is read here, on
        // the calling thread, because that value only holds while this thread is handling the
        // incoming call.
        ListenableResult recovered = FutureUtils.recover(result, zzedj.class, new ErrorFallback(bundle, request, Binder.getCallingUid()), bundle.uiExecutor);
        // A trace span of type 11 is attached to the recovered future here, and it is finished on
        // the final future below.
        TraceSpan traceSpan = Helpers.startSpan(this.appContext, 11);
        Helpers.attachSpan(recovered, traceSpan);
        ListenableResult transformed = FutureUtils.transform(recovered, new FetchTransform(this), this.ioExecutor);
        Flag timeoutEnabled = Flags.FETCH_TIMEOUT_ENABLED;
        FlagRegistry flagRegistry = FlagRegistry.INSTANCE;
        // When the flag is on, the future is bounded by the configured number of seconds, and a
        // TimeoutException is mapped by TimeoutFallback on the shared pool.
        if ((Boolean)flagRegistry.store.get(timeoutEnabled)) {
            Flag timeoutSeconds = Flags.FETCH_TIMEOUT_SECONDS;
            transformed = FutureUtils.recover(FutureUtils.withTimeout(transformed, ((Integer)flagRegistry.store.get(timeoutSeconds)).intValue(), TimeUnit.SECONDS, this.scheduler), TimeoutException.class, TimeoutFallback.INSTANCE, ExecutorPool.SHARED);
        }
        Helpers.finishSpan(transformed, this.config, traceSpan, false);
        // FetchResultCallback listens on the same future that is returned, and it runs on the
        // shared pool once that future completes.
        FetchResultCallback callback = new FetchResultCallback(this);
        ListeningExecutor executor = ExecutorPool.SHARED;
        CallbackRunnable callbackRunnable = new CallbackRunnable(transformed, callback);
        ((AbstractResult)transformed).addListener(callbackRunnable, executor);
        return transformed;
    }
}
