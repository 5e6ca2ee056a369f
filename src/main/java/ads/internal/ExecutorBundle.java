/*
 * Groups the two executors, the timeout policy and the request tracker that a fetch pipeline
 * needs, so they can be passed together as one set of final references.
 */
package ads.internal;

public final class ExecutorBundle {
    public final ListeningExecutor ioExecutor;
    public final ListeningExecutor uiExecutor;
    public final TimeoutPolicy timeoutPolicy;
    public final RequestTracker requestTracker;

    public ExecutorBundle(ListeningExecutor ioExecutor, ListeningExecutor uiExecutor, TimeoutPolicy timeoutPolicy, RequestTracker requestTracker) {
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
        this.timeoutPolicy = timeoutPolicy;
        this.requestTracker = requestTracker;
    }
}
