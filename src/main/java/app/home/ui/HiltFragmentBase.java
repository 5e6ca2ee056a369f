package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

/**
 * Base for Home_fragment. It wraps the context and injects members once on attach. The cast in
 * injectMembers means only Home_fragment may extend it.
 */
public abstract class HiltFragmentBase extends Fragment implements b_2 {
    public final Object componentLock;
    public volatile f_2 componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragmentBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is created once, and later calls reuse the first one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.I(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context I() {
        // Returns null only before any wrapper exists. Once created, the wrapper is returned even
        // if super.I() is null.
        if (super.I() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object q() {
        // Double-checked locking. Because componentManager is volatile, the outer read sees a
        // fully built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.q();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater q0(Bundle bundle) {
        LayoutInflater inflater = O();
        // Each call builds a new wrapper around O() rather than reusing contextWrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public void injectMembers() {
        // The flag is set before injecting. d0 and e0 both call this, so injection runs once.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) q()).injectHomeFragment((Home_fragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void d0(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check applies only when a wrapper already exists, so the first attach always passes.
        URLAllowlist.y(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void e0(Context context) {
        super.e0(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
