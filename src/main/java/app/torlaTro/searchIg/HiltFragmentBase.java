/*
 * Hilt base class for the story search fragment. It wraps the host context so that injected types
 * and inflated views resolve through the fragment component, injects once on attach, and routes
 * default ViewModel creation through Hilt's factory. generatedComponent lazily builds one
 * FragmentComponentManager. inject casts that component to FragmentInjector and this object to
 * SearchStoriesOnIgFragment, so the subclass has to be that fragment.
 */
package app.torlaTro.searchIg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept afterwards; onAttach(Activity) uses it to detect
     * reattachment to a different activity.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
        super();
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before attach, both are null and null is returned. Once a wrapper exists, it is returned
        // even when super.getContext() is null again.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    public final void initContextWrapper(){
        if (contextWrapper == null) {
            // Built from the base context only once; later calls keep the first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is the one now attaching; any other case makes checkState throw.
        boolean test = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(test, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt-aware context instead of the plain
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so calls through either onAttach overload
            // inject at most once per instance.
            injected = true;
            SearchStoriesOnIgFragment fragment = ((SearchStoriesOnIgFragment) this);
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that this fragment's ViewModels can be created through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }
}
