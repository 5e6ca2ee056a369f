/*
 * Base for the zoom image story fragment that sets up dependency injection. q lazily builds a
 * single f_2 for this fragment and returns that object's q() result. The fragment's context and
 * layout inflater are replaced by ViewComponentManager.FragmentContextWrapper instances. On the
 * first attach, the result of q() is cast to ZoomImageStoryInjector and asked to fill in the
 * fragment, so subclasses must be ZoomImageStory instances.
 */
package app.ui.zoomstory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.ZoomImageStory.ZoomImageStory;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

public abstract class BaseHiltFragment extends Fragment implements b_2 {

    /**
     * Volatile so the unlocked first check in q() sees a fully built instance; it is built once
     * under componentLock.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public BaseHiltFragment() {
        super();
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object q() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.q();
    }

    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls this method and
            // would recurse. Created once, so later attaches keep the first base context.
            componentContextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; after that, the wrapper is returned instead of the
        // host context.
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
        // The condition passed holds when no wrapper exists yet, or when f_2.b applied to the
        // existing wrapper returns the activity now being attached.
        URLAllowlist.y(
            context == null || f_2.b(context) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set first, so injection is attempted at most once per instance even if it throws.
            injected = true;
            ZoomImageStoryInjector injector = (ZoomImageStoryInjector) q();
            injector.injectZoomImageStory((ZoomImageStory) this);
        }
    }

    @Override
    @Nullable
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater from this fragment gets a fresh FragmentContextWrapper around the one the
        // superclass provides.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to URLAllowlist.O0 together with this fragment, and the
        // result is used as the factory.
        return URLAllowlist.O0(this, super.getDefaultViewModelProviderFactory());
    }
}
