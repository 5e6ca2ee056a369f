/*
 * Hilt base fragment that wraps the host context, builds its component lazily and member-injects
 * itself once through FragmentInjector. Both onAttach overloads run ensureContextWrapper and then
 * inject. getContext and the layout inflater hand out the wrapped context, so views and lookups
 * see the component, and the default view-model factory is routed through Hilt. Subclasses must be
 * TrayFashionSingleUserPlayer, because inject casts this to that type.
 */
package app.stories.trayplayer.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class for TrayFashionSingleUserPlayer.
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock; volatile so the double-checked read in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Keeps member injection to one run even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from super.getContext, not the overridden getContext, so wrapping does not
            // recurse into itself.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean differentContext;
        if (wrapper != null) {
            Context attached = FragmentComponentManager.findActivity(wrapper);
            differentContext = attached != activity;
        } else {
            differentContext = false;
        }

        // Throws if a wrapper from an earlier attach points at a different activity, because the
        // wrapper and component stay bound to the first activity.
        Preconditions.checkState(!differentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater so views inflated for this fragment get the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public InjectableFragment() {
    }

    public InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has no base context and was never wrapped; after
        // the first wrap, this keeps returning the wrapper even once the fragment is detached.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call cannot inject a second time.
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).injectPlayer((TrayFashionSingleUserPlayer)this);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
