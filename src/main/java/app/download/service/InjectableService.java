/*
 * Base class for the download service that builds its Hilt service component lazily and injects
 * the service once when it is created. generatedComponent creates a single ServiceComponentManager
 * under double-checked locking. onCreate casts the resulting component to ServiceInjector and
 * passes this instance cast to LargeMediaDownloadService, so the concrete subclass has to be that
 * service.
 */
package app.download.service;

import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableService extends LifecycleService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first null check sees a manager fully published by another
     * thread.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject dependencies once, before the service starts
        if (!injected) {
            // The flag is set before injecting, so a repeated onCreate on the same instance does
            // not inject again.
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService((LargeMediaDownloadService) this);
        }
        // Runs after injection, so setup in LifecycleService and in subclass code that follows
        // super.onCreate already sees the injected fields.
        super.onCreate();
    }
}
