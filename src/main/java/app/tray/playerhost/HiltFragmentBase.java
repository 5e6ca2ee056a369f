/*
 * Wires the player host fragment into Hilt. It wraps the fragment's context and layout inflater
 * with Hilt's context wrapper, builds one component manager per instance on first use, and injects
 * members when attached. Both onAttach overloads call initContextWrapper before injectMembers, so
 * the wrapper exists before injection. Injection casts this to TrayFashionPlayerHost, so the
 * subclass must be that class.
 */
package app.tray.playerhost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The flag is set before the inject call so that injection runs at most once, even though a
     * single attach passes through both onAttach overloads.
     */
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int i2) {
        super(i2);
    }

    public final void initContextWrapper() {
        // The wrapper is created only once. Later calls keep the first wrapper, and
        // onAttach(Activity) compares that wrapper's activity with the new one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((PlayerHostInjector) generatedComponent()).inject((TrayFashionPlayerHost) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // The check fails only when a wrapper already exists and belongs to a different activity,
        // meaning this instance is being attached to a new activity. A first attach, with no
        // wrapper yet, always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, when there is neither a base context nor a wrapper, the method returns
        // null instead of building a wrapper around null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // h.b.b.b_2
    public final Object generatedComponent() {
        // Uses double-checked locking on the volatile field. The unlocked check avoids taking the
        // lock once the manager exists, and the locked check stops two threads from both creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped so that inflated views see a context tied to this
        // fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory so that view models obtained through the
        // default provider can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
