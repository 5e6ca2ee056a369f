package app.ui.main.tablayout.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;
import h.b.a.c.c.f_2;
import h.b.b.b_2;

/**
 * Subclasses must be Tab_layout instances, because injectFragment casts this to Tab_layout.
 */
public abstract class HiltInjectedFragment extends androidx.fragment.app.Fragment implements b_2 {
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    public volatile f_2 componentManager;

    public boolean injected = false;

    public HiltInjectedFragment()
    {
    }
    public HiltInjectedFragment(int layoutId)
    {
        super(layoutId);
    }
    public final void initContextWrapper() {
        // The wrapper is created once and then reused for every later call.
        if (contextWrapper == null) {
            // Initialize and set context wrapper
            Context context = super.I();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }
    @Override
    public LayoutInflater q0(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        // A new wrapper is built around the inflater on every call; it is not cached in
        // contextWrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
    @Override
    public Context I() {
        // Returns null only before any wrapper exists. Once one is created, it is returned even
        // when the base context is null.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper wrapper = contextWrapper;
        URLAllowlist.y(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // When onAttach(Activity) is called, component wrapper should always be initialized.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        initContextWrapper();
        injectFragment();
    }
    /** Lazily creates the component manager with double-checked locking. */
    @Override
    public final Object q() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads from both creating a manager.
                // The volatile field makes sure the instance is fully built before others see it.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.q();
    }

    public void injectFragment() {
        // Both attach paths call this method, so the flag limits injection to one run per
        // instance.
        if (!injected) {
            injected = true;
            ((TabLayoutInjector) q())
                    .injectTabLayout(
                            ((Tab_layout)this)
                    );
        }
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
