/*
 * Hilt base for StartupActivity. Its constructor registers a StartupInjector, which injects the
 * activity once its context is available, through the component that generatedComponent() builds
 * on first use. The injected flag is shared with that injector, and view models are created
 * through Hilt's activity factory.
 */
package app.ui.startup.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedStartupActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // Generated component holder
    public volatile ActivityComponentManager componentManager;

    // Lock for the lazy, double-checked creation of the component holder
    public final Object componentLock = new Object();

    // Indicates if the ui has been injected
    public boolean injected = false;

    public GeneratedStartupActivity() {
        super();

        // Register the injector
        addOnContextAvailableListener(new StartupInjector(this));
    }


    @Override
    public final Object generatedComponent() {
        // The volatile read lets calls after the first skip locking. Rechecking inside the lock
        // stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The component comes from ActivityComponentManager, and StartupInjector casts it to
        // StartupEntryPoint.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so view models requested here go through
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
