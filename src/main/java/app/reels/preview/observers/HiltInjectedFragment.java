package app.reels.preview.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

/** Fragment base class that installs ig_reels Hilt injection once attached. */
public abstract class HiltInjectedFragment extends Fragment implements h.b.b.b_2 {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in q() publishes a fully built manager to other
     * threads.
     */
    public volatile h.b.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedFragment(int layoutId) {
        super(layoutId);
    }

    /** Provides the current context, creating the Hilt wrapper when needed. */
    @Override
    public Context I() {
        // Returns null only when there is no host context and no wrapper was made earlier.
        if (super.I() == null && contextWrapper == null) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /** Creates the context wrapper that Hilt uses for ig_reels injection, once. */
    public final void ensureContextWrapper() {
        // The wrapper is created once and reused on later calls.
        if (contextWrapper == null) {
            Context context = super.I();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    /** Checks that the fragment is not attached to a different activity, then injects. */
    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once a wrapper exists, its base activity must be this activity. Otherwise this fails
        // with the message.
        URLAllowlist.y(contextWrapper == null || h.b.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /** Creates the wrapper and injects when attached to a context. */
    @Override
    public void e0(Context context) {
        super.e0(context);
        ensureContextWrapper();
        inject();
    }

    /** Injects dependencies on the first call only. */
    public void inject()  {
        // Both attach callbacks call this method, so the flag limits injection to one call.
        if (!injected) {
            injected = true;
            FragmentInjector range = (FragmentInjector) q();
            range.inject((ig_reels) this);
        }
    }

    @Override
    public final Object q() {
        // Double-checked locking: the manager is created at most once, even with concurrent
        // callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.b.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.q();
    }

    @Override
    public LayoutInflater q0(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        // Wraps the inflater so inflated views get the fragment-scoped Hilt context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /** Returns the view-model factory built from this fragment and the default factory. */
    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
