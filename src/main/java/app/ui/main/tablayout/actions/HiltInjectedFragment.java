/*
 * Base fragment that hooks itself into Hilt's generated component. On attach it wraps the host
 * context with a FragmentComponentManager wrapper, lazily builds the component manager, and
 * injects once through TabLayoutInjector. getContext and the layout inflater both hand out the
 * wrapped context, so lookups through them reach the fragment's component. The default ViewModel
 * factory is also routed through Hilt.
 */
package app.ui.main.tablayout.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Created from the base context on the first attach or getContext call and reused afterwards.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in generatedComponent never sees a partly built
     * manager; componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public HiltInjectedFragment()
    {
    }
    public HiltInjectedFragment(int layoutId)
    {
        super(layoutId);
    }
    /**
     * Needs super.getContext() to be non-null on its first run, which is why both onAttach
     * overloads call it only after super.onAttach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Initialize and set context wrapper
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public Context getContext() {
        // Before the first attach there is neither a base context nor a wrapper, so null is
        // returned instead of wrapping nothing.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // so reattaching to another activity fails fast.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // When onAttach(Activity) is called, component wrapper should always be initialized.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
    /** Lazily creates the component manager with double-checked locking. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The flag is set before injecting, so a repeated onAttach injects only once; the casts
     * require the component to implement TabLayoutInjector and this fragment to be a Tab_layout.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((TabLayoutInjector) generatedComponent())
                    .injectTabLayout(
                            ((Tab_layout)this)
                    );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
