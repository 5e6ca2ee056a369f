/*
 * Base fragment that wires the single-user story player into Hilt. It wraps the fragment's context
 * and inflater in Hilt's FragmentContextWrapper, builds its component manager lazily, and injects
 * itself once through SingleUserStoryPlayerInjector. d0 and e0 both end with
 * initializeComponentContext and then inject, so whichever runs first performs the injection.
 */
package app.torveto.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

public abstract class SingleUserStoryPlayerBase extends Fragment implements h.b.b.b_2 {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in q gives other threads a fully built manager.
     */
    public volatile h.b.a.c.c.f_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a second attach call does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object q() {
        // Component manager is created lazily, once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.b.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.q();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, which keeps the base context it had at that
        // moment.
        if (contextWrapper == null) {
            Context context = super.I();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public Context I() {
        // Returns null only when neither a base context nor a wrapper exists; in every other case
        // callers get the wrapper.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper wrappedContext = contextWrapper;
        // The condition holds when no wrapper exists yet or f_2.b of the wrapper is this activity,
        // and it is passed together with the message about a second attach with a different
        // context.
        URLAllowlist.y(wrappedContext == null || h.b.a.c.c.f_2.b(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater q0(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The cast requires q to return an object implementing SingleUserStoryPlayerInjector
            // and this to be a SingleUserStoryPlayer; otherwise ClassCastException is thrown.
            injected = true;
            ((SingleUserStoryPlayerInjector) q()).inject((SingleUserStoryPlayer) this);
        }
    }

    public SingleUserStoryPlayerBase() {
        super();
    }

    public SingleUserStoryPlayerBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
