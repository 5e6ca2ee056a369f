/*
 * Creates a new ScheduledSyncer on each get() call with a fresh BackoffPolicy. The scheduled
 * executor and request config come from their providers' get(), cast to the constructor's types.
 */
package ads.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledServiceFactory implements ComponentFactory {

    public final Provider contextProvider;

    public final Provider executorProvider;

    public final Provider configProvider;

    public final Provider requestConfigProvider;

    public ScheduledServiceFactory(Provider contextProvider, Provider executorProvider, Provider configProvider, Provider requestConfigProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.requestConfigProvider = requestConfigProvider;
    }

    @Override
    public final Object get() {
        // The context comes from casting contextProvider itself to ContextHolder, not from its
        // get(), so that provider must implement ContextHolder or this throws ClassCastException.
        return new ScheduledSyncer(((ContextHolder) contextProvider).getContext(), (ScheduledExecutorService) executorProvider.get(), new BackoffPolicy(), (RequestConfig) requestConfigProvider.get());
    }
}
