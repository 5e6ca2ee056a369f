package app.offline.media.preview.single;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

/**
 * inject() casts this to AllMediaSinglePreview, so any other subclass fails with
 * ClassCastException.
 */
public abstract class PreviewFragmentBase extends Fragment implements b_2 {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile f_2 componentManager;
    public boolean injected = false;

    public PreviewFragmentBase(int i) {
        super(i);
    }

    public final void initContextWrapper() {
        // Created once; later I() calls return this same wrapper.
        if (this.contextWrapper == null) {
            Context context = super.I();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void d0(Activity activity) {
        boolean sameActivity = false;
        this.X = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // The first attach always passes, since no wrapper exists yet; a later attach passes only
        // if f_2.b gives back this activity.
        if (currentWrapper == null || f_2.b(currentWrapper) == activity) {
            sameActivity = true;
        }
        URLAllowlist.y(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context I() {
        // Null only when there is neither a base context nor a wrapper.
        if (super.I() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public void inject() {
        // Both attach overloads call this; the flag limits injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((PreviewInjector) q()).inject((AllMediaSinglePreview) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void e0(Context context) {
        super.e0(context);
        initContextWrapper();
        inject();
    }

    @Override // h.b.b.b_2
    public final Object q() {
        if (this.componentManager == null) {
            // The volatile field plus the recheck under the lock means only one manager is ever
            // created, even with concurrent callers.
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
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public k0.b_2 t() {
        return URLAllowlist.O0(this, super.t());
    }
}
