/*
 * Gives the profile-picture fragment subclass Hilt context wrapping and one-time injection. A
 * ViewComponentManager$FragmentContextWrapper is made once from super.I() and then returned by
 * I(). q() builds an f_2 under componentManagerLock on first use and returns its q(). Both d0 and
 * e0 end by building the wrapper and then calling inject(), and the injected flag makes the later
 * of the two skip injection.
 */
package app.ui.userprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

public abstract class FetchAndViewProfilePicFragmentBase extends Fragment implements b_2 {

    public ContextWrapper contextWrapper;

    /**
     * volatile so the unlocked null check in q() never sees a partly constructed object.
     */
    public volatile f_2 generatedComponentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.I() because I() is overridden here to call this method and would
            // otherwise recurse.
            Context context = super.I();
            ViewComponentManager$FragmentContextWrapper viewComponentManager = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.contextWrapper = viewComponentManager;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void d0(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passed with the message is true on first use, while contextWrapper is
        // null, and afterwards only when f_2.b(contextWrapper) is the very activity passed in.
        URLAllowlist.y(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object q() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new f_2(this);
                }
            }
        }
        return this.generatedComponentManager.q();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater q0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = O();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    public FetchAndViewProfilePicFragmentBase() {
    }

    public FetchAndViewProfilePicFragmentBase(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public Context I() {
        // Null only while neither super.I() nor a wrapper exists; an existing wrapper is returned
        // even after super.I() becomes null.
        if (super.I() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public void inject() {
        // The flag is set before the call, so injection runs once. Both casts throw
        // ClassCastException on a mismatched component or subclass.
        if (!this.injected) {
            this.injected = true;
            ((FetchAndViewProfilePicInjector) q()).injectFetchAndViewProfilePic((FetchAndViewProfilePic) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void e0(Context context) {
        super.e0(context);
        initContextWrapper();
        inject();
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
