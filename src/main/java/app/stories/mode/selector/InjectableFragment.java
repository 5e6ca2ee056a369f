package app.stories.mode.selector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector.StoriesModeSelector;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

public abstract class InjectableFragment extends Fragment implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void d0(Activity activity) {
        X = true;
        // A second attach is accepted only when it brings the same Activity the existing wrapper
        // was built on.
        URLAllowlist.y(contextWrapper == null
                || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object q() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the lock
        // ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.q();
    }

    @Override
    public LayoutInflater q0(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        // Views inflated here get a context wrapped with this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context I() {
        // Before attach there is no base context, so null is returned rather than a wrapper around
        // nothing.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.I(), this);
        }
    }

    /** Called to inject the fragment if it has not been injected yet. */
    public void inject() {
        // Both attach callbacks call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((StoriesModeSelectorInjector) q()).inject(((StoriesModeSelector) this));
        }
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
