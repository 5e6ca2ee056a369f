package app.tray.playerhost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

/**
 * Injects itself once through PlayerHostInjector. injectMembers casts this to
 * TrayFashionPlayerHost, so any other subclass throws ClassCastException on attach.
 */
public abstract class HiltFragmentBase extends Fragment implements h.b.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile h.b.a.c.c.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int i2) {
        super(i2);
    }

    /**
     * The wrapper is built once around the base context and reused afterwards.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
        }
    }

    public void injectMembers() {
        // injected is set before inject runs, so a later attach through either onAttach never
        // injects twice.
        if (!this.injected) {
            this.injected = true;
            ((PlayerHostInjector) q()).inject((TrayFashionPlayerHost) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // z stays true when no wrapper exists yet or f_2.b of the wrapper is this same activity; z
        // and the message go to URLAllowlist.y.
        boolean z = true;
        if (contextWrapper != null && h.b.a.c.c.f_2.b(contextWrapper) != activity) {
            z = false;
        }
        URLAllowlist.y(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists; once built, the
        // wrapper keeps being returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // h.b.b.b_2
    public final Object q() {
        // volatile makes the fully built manager visible to other threads, and the lock stops two
        // threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h.b.a.c.c.f_2(this);
                }
            }
        }
        return this.componentManager.q();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new wrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public k0.b_2 getDefaultViewModelProviderFactory() {
        return URLAllowlist.O0(this, super.getDefaultViewModelProviderFactory());
    }
}
