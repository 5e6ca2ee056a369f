/*
 * Base for the main navigation host fragment that gives it a Hilt-aware context and injects it on
 * attach. Each onAttach overload wraps the host context once and injects once. After that,
 * getContext and onGetLayoutInflater return the wrapper, and the component manager is built lazily
 * on the first generatedComponent call.
 */
package app.presentation.ui.main.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.framework.presentation.ui.main.fragments.NavigationHostFragment.MainNavigationHostFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends NavHostFragment implements GeneratedComponentManager {

    // The ContextWrapper for the component manager
    public ContextWrapper contextWrapper;
    // Whether the fragment has been injected
    public boolean injected;
    // The lock for the component manager
    public final Object componentLock = new Object();

    // The component manager to manage the singleton.
    @Nullable
    public volatile FragmentComponentManager componentManager;

    /**
     * Wraps the host context only once, and later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrapper = contextWrapper;
        // The state check fails when a fragment that already has a wrapper is attached to a
        // different activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        injectIfNeeded();
    }

    // FragmentComponentManager
    @Override
    public final Object generatedComponent() {
        // Create manager, the first time is called.
        if (componentManager == null) {
            // Double-checked locking on a volatile field, so only one manager is created even when
            // threads race on the first call.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, so views inflated by this
        // fragment see the fragment's component.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }



    @Override
    @CallSuper
    @Nullable
    public Context getContext() {
        // Returns null only before the first attach. Afterwards the saved wrapper is returned even
        // if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectIfNeeded() {
        // The flag is set first, so a throwing injection is not retried. The casts require the
        // component to implement NavigationHostFragmentInjector and the subclass to be
        // MainNavigationHostFragment.
        if (!injected) {
            injected = true;
            ((NavigationHostFragmentInjector) generatedComponent()).injectNavigationHostFragment(
                (MainNavigationHostFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's fragment factory wraps the superclass factory, so view models requested here can
        // be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach(Context) can call onAttach(Activity), so both overloads may run for one
        // attach. The wrapper check and the injected flag make the second pass do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
