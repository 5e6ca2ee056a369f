/*
 * Base fragment for the general media player that sets up Hilt-style injection. The host context
 * is wrapped in a component context, and a FragmentComponentManager is created on first demand.
 * The first attach casts the generated component to GeneralMediaPlayerInjector and injects the
 * fragment as a GeneralMediaPlayer. Either onAttach overload prepares the wrapper and then
 * injects, and the injected flag lets injection happen once per instance. The context, the layout
 * inflater and the default ViewModel factory all expose the component.
 */
package app.ui.player.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMediaPlayerFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile because generatedComponent creates it with double-checked locking, so every thread
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Becomes true before inject runs, which stops a repeated onAttach from injecting again.
     */
    public boolean injected;

    public BaseMediaPlayerFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public BaseMediaPlayerFragment(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach and the check passes. Otherwise the
        // wrapper's activity must be the one being attached, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the second test inside it
        // prevents two threads from creating two managers.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Inflated views receive a context wrapped around this fragment, which gives them access
        // to its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public Context getContext() {
        // null is returned only before any host or wrapper exists; after that the same wrapper is
        // returned even once the host is gone.
        if (super.getContext() != null || this.componentContext != null) {
            this.initComponentContext();
            return this.componentContext;
        }
        return null;
    }

    /**
     * Both casts must hold at run time, meaning the component implements
     * GeneralMediaPlayerInjector and this is a GeneralMediaPlayer, otherwise ClassCastException is
     * thrown.
     */
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((GeneralMediaPlayerInjector) this.generatedComponent()).inject((GeneralMediaPlayer) this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
