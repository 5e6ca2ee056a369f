package app.torlaTro.singleUserPreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.ViewModelProvider;

/**
 * Hilt base fragment: wraps the context so the fragment's own component is used, and injects once
 * on first attach.
 */
public abstract  class HiltFragmentBase extends Fragment implements h.b.b.b {

    public ContextWrapper contextWrapper;
    public volatile h.b.a.c.c.f componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        componentLock = new Object();
        injected = false;
    }

    public HiltFragmentBase(int i) {
        super(i);
        componentLock = new Object();
        injected = false;
    }

    /**
     * The wrapper is built once from the base context and reused afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.I();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public Context I() {
        // Returns null only when there is neither a base context nor a wrapper; otherwise it
        // always returns the wrapper.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity. Attaching to a different one fails
        // with this message, since these fragments must not be retained.
        URLAllowlist.y(contextWrapper == null || h.b.a.c.c.f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater q0(Bundle bundle) {
        LayoutInflater inflater = O();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory t() {
        return URLAllowlist.O0(this, super.t());
    }

    /**
     * The flag is set before the injection call, so repeated attaches inject only once, even if
     * that call throws.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((StoryMediaListAdapter) q()).onPreviewSelected((Singlestorypreview) this);
        }
    }

    @Override
    public final Object q() {
        // The field is volatile and is re-checked under the lock, so concurrent callers build only
        // one component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.b.a.c.c.f(this);
                }
            }
        }
        return componentManager.q();
    }
}
