/*
 * Base for the stories tray fragment that wires it into Hilt-generated dependency injection. A
 * FragmentComponentManager is created lazily and shared through generatedComponent. The fragment's
 * context and layout inflater are replaced by wrappers from
 * FragmentComponentManager.createContextWrapper. On the first attach, the component is cast to
 * StoriesTrayInjector and asked to fill in the fragment. Subclasses must be Storiestray instances,
 * because injection casts this to that type.
 */
package app.ui.storiestray;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltTrayFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built; it is set once and never cleared.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public BaseHiltTrayFragment() {
        super();
    }

    public BaseHiltTrayFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            // Built from super.getContext() rather than getContext(), because the overridden
            // getContext() calls this method and would recurse. Created at most once, so the
            // wrapper keeps the first base context.
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach, when neither a host context nor a wrapper
        // exists; after that, callers always receive the wrapper, never the raw host context.
        if (super.getContext() == null && componentContextWrapper == null) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@Nullable Activity activity) {
        super.onAttach(activity);
        
        ContextWrapper context = componentContextWrapper;
        // A repeated attach is accepted only when the existing wrapper belongs to the same
        // activity as the new one, since the wrapper keeps its first context and would otherwise
        // refer to a different activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so later attaches skip injection even if the first injection
            // call throws.
            injected = true;
            
            Object entryPoint = generatedComponent();
            
            StoriesTrayInjector injector = (StoriesTrayInjector) entryPoint;

            // Call the injection method defined in StoriesTrayInjector.java
            injector.injectStoriesTray((Storiestray) this);
        }
    }

    @Override
    @Nullable
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated by this fragment get the component-aware context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's DefaultViewModelFactories as the delegate, so view
        // models can be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
