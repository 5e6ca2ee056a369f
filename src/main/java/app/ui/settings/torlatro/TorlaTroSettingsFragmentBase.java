/*
 * Routes the settings fragment's context, layout inflater and default view-model factory through
 * Hilt. Both onAttach overloads end with the same two steps in order: set up the context wrapper,
 * then inject. The injected flag makes whichever overload runs second skip injection. getContext()
 * hands out the stored wrapper instead of the plain host context. generatedComponent() builds the
 * component manager on its first call.
 */
package app.ui.settings.torlatro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings.TorlaTroSettings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the live stories settings fragment. It creates its wrapping context and component
 * manager lazily and injects the subclass at most once through TorlaTroSettingsInjector.
 */
public abstract class TorlaTroSettingsFragmentBase extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * volatile so a thread that sees this field non-null in the unlocked check also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method and would otherwise recurse.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity than
        // the one now passed in; on the first attach the wrapper is still null, so the check
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }


    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public TorlaTroSettingsFragmentBase() {
    }


    public TorlaTroSettingsFragmentBase(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null only while neither a host context nor a wrapper exists; once the wrapper is made,
        // it is returned even after the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public void inject() {
        // The flag is set before the injector call, so injection runs at most once per instance.
        // The casts throw ClassCastException if the component or this subclass is of another type.
        if (!this.injected) {
            this.injected = true;
            ((TorlaTroSettingsInjector) generatedComponent()).injectTorlaTroSettings((TorlaTroSettings) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, which serves as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
