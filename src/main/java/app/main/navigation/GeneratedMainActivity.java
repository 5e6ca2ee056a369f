/*
 * Hilt base for MainActivity. Its constructor registers a MainActivityInjector, which injects the
 * activity once its context is available, through the component that generatedComponent() creates
 * on first use. The injected flag is shared with that injector and limits injection to a single
 * run, and view models are built through Hilt's activity factory.
 */
package app.main.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // Generated component holder
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards the first creation of componentManager, so concurrent callers build only one
     * ActivityComponentManager.
     */
    public final Object componentLock = new Object();

    // Indicates if the ui has been injected
    public boolean injected = false;

    public GeneratedMainActivity() {
        super();

        // Register the injector
        addOnContextAvailableListener(new MainActivityInjector(this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile read lets later calls skip the lock, and the second check
        // inside it stops a racing thread from replacing a manager that was already built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, so view models requested from this
        // activity go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
