/*
 * Gives the single-media home fragment its dependency-injection setup: it wraps the fragment's
 * context so it can reach a per-fragment component, builds a FragmentComponentManager on first
 * use, and injects the concrete SingleMediaHome through HomeInjector. Both onAttach overloads call
 * initializeComponentContext before injectIfNeeded, so the wrapper exists before the component is
 * used. getContext and onGetLayoutInflater return wrapped contexts, so inflated views see the same
 * component. ViewModels are created through the fragment factory from DefaultViewModelFactories.
 */
package app.singlemedia.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSingleMediaFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once from the first non-null base context and reused after that; the
     * onAttach(Activity) check compares against it.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // Passes when nothing is wrapped yet or the wrapper belongs to the attaching activity;
        // attaching again to a different activity fails checkState.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls this method, so
            // going through it would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, so at most one manager is created; the volatile
        // field makes the finished reference visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach and after detach, this returns null as Fragment does.
        if (super.getContext() == null) {
            return null;
        }
        // Creates the wrapper lazily in case getContext is called after attach but before onAttach
        // has built it.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater too, so views inflated here resolve the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject, so a re-entrant call does not inject twice, and a failed inject
            // is not retried; the cast requires this to be a SingleMediaHome.
            this.injected = true;
            ((HomeInjector) generatedComponent()).inject((SingleMediaHome) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltSingleMediaFragment(int i) {
        super(i);
    }

    public HiltSingleMediaFragment() {
    }
}
