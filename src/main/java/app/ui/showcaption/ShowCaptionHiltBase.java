/*
 * Connects the caption bottom-sheet fragment to Hilt dependency injection. On attach, it wraps the
 * fragment's context in a Hilt fragment context wrapper. It then injects the fragment once through
 * ShowCaptionInjector, using a FragmentComponentManager that is created lazily. getContext and the
 * layout inflater both hand out wrapped contexts, so views and lookups made through them resolve
 * against the fragment's component. inject casts this object to Showcaption, so only that subclass
 * can be injected.
 */
package app.ui.showcaption;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ShowCaptionHiltBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created once and then reused; null until the fragment first has a base context.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock guards that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Keeps the fragment from being injected twice when both onAttach overloads run for the same
     * attach.
     */
    public boolean injected;

    public ShowCaptionHiltBase() {
        componentLock = new Object();
        injected = false;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // Fails when a wrapper already exists for a different activity, as happens when a retained
        // fragment is reattached after its activity is recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Both null checks are needed: the outer one skips locking once the manager exists, and
        // the inner one stops two threads that both saw null from each building a manager.
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that views inflated for this sheet see the Hilt wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only while there is neither a base context nor a wrapper; once the wrapper
        // exists, it is returned even if the base context is gone.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return fragmentContextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    public void inject() {
        // The flag is set before injecting, so a re-entrant or repeated call does not inject a
        // second time.
        if (!injected) {
            injected = true;
            ((ShowCaptionInjector) generatedComponent()).inject((Showcaption) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
