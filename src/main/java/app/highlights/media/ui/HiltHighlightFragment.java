/*
 * Provides Hilt-style injection for the highlight player fragment. On attach, it wraps the
 * fragment's context in a FragmentContextWrapper and then injects through a lazily created
 * component manager at most once. The context override and both attach callbacks share the same
 * cached wrapper. d0 also checks a repeated attach against the activity derived from the existing
 * wrapper.
 */
package app.highlights.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

public abstract class HiltHighlightFragment extends Fragment implements b_2 {
    /**
     * Volatile so that the double-checked locking in q publishes a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Guards inject, which both attach callbacks call, so injection runs at most once per
     * fragment.
     */
    public boolean injected = false;

    public HiltHighlightFragment() {}

    public HiltHighlightFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public LayoutInflater q0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context I() {
        // Returns null only when there is neither a base context nor a wrapper; otherwise the
        // cached wrapper is built if needed and returned.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }

    public final void initContextWrapper() {
        // The first wrapper is kept for the fragment's lifetime, even if the base context later
        // changes.
        if (contextWrapper == null) {
            Context context = super.I();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void d0(Activity activity) {
        super.d0(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment would be attached again to a different activity
        URLAllowlist.y(wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HighlightMediaPlayerInjector) q()).inject((HighlightMediaPlayer) this);
        }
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

}
