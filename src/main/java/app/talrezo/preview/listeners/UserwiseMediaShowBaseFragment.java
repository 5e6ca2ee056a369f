/*
 * Gives the userwiseallmediashow fragment its Hilt wiring: on attach it wraps the host context,
 * checks that the fragment is not reattached to another activity, and injects dependencies once
 * through a lazily built component. getContext and onGetLayoutInflater hand out the wrapped
 * context so inflated views and lookups see the component, and the view model factory is wrapped
 * the same way. The subclass must be userwiseallmediashow, since injection casts this to it.
 */
package app.talrezo.preview.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UserwiseMediaShowBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on first attach from the base context and kept afterwards, so getContext still
     * returns it once the base context is gone.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager; componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public UserwiseMediaShowBaseFragment() {
    }

    public UserwiseMediaShowBaseFragment(int i2) {
        super(i2);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only before the first attach; after that the cached wrapper is returned
        // even when the fragment is detached.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    // Injects the fragment's dependencies only once
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the injection call, so both onAttach overloads running for
            // one attach, or a throwing injection, never lead to a second injection.
            this.injected = true;
            ((UserwiseMediaShowInjector) generatedComponent()).injectUserwiseMediaShow((userwiseallmediashow) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
