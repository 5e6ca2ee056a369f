package app.ui.mediacontentmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

/**
 * Hilt base class of {@link MediaContentMenu}: wraps the fragment context and injects the
 * fragment once it is attached.
 */
public abstract class HiltBottomSheetFragment extends b.f.b.e.h.e implements h.b.b.b_2 {
    public ContextWrapper contextWrapper;

    public volatile h.b.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Creates the wrapper once and reuses it afterwards. It wraps the context from super.I().
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.I();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void d0(final Activity activity) {
        // X is set directly here rather than through a super call.
        X = true;

        final ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, meaning the fragment was
        // attached again elsewhere. A first attach passes because the wrapper is null.
        URLAllowlist.y(wrapper == null || h.b.a.c.c.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        // Both attach callbacks call inject. The injected flag makes only the first call inject.
        inject();
    }

    @Override
    public final Object q() {
        // Double-checked locking. The field is volatile, so another thread never sees a half-built
        // manager.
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
    public LayoutInflater q0(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.q0(savedInstanceState);

        // The inflater is wrapped too, so views inflated by this fragment get the fragment-scoped
        // context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context I() {
        // Returns null while detached and before any wrapper exists. Otherwise it always returns
        // the wrapper.
        if (super.I() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            final MediaContentMenuInjector injector = (MediaContentMenuInjector) q();
            injector.inject((MediaContentMenu) this);
        }
    }

    @Override
    public void e0(final Context context) {
        super.e0(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
