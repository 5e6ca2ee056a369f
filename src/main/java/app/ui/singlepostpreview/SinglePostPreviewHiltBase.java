/*
 * Connects the single-post preview fragment to Hilt, inflating it from the layout id given to the
 * constructor. On attach, it wraps the fragment's context in a
 * ViewComponentManager$FragmentContextWrapper. It then injects the fragment once through
 * SinglePostPreviewInjector, using a FragmentComponentManager created lazily under componentLock.
 * The overridden context getter and inflater hook return wrapped contexts, so views and lookups go
 * through the fragment's component. inject casts this object to Singlepostpreview, so only that
 * subclass can use it.
 */
package app.ui.singlepostpreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SinglePostPreviewHiltBase extends Fragment implements GeneratedComponentManager {
    /**
     * Reused once created; stays null until super.I() first yields a context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public SinglePostPreviewHiltBase(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.I();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }

    }

    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper wrapper = this.contextWrapper;
        URLAllowlist.y(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object q() {
        // Double-checked creation: componentManager is volatile, the outer check avoids locking
        // once the manager is set, and the inner check under componentLock stops two threads from
        // each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.q();
    }

    @Override
    public LayoutInflater q0(Bundle bundle) {
        LayoutInflater inflater = this.O();
        // Each call wraps in a new FragmentContextWrapper tied to this fragment, so inflated views
        // resolve through the Hilt context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context I() {
        // Returns null only when super.I() is null and no wrapper exists yet; otherwise the
        // wrapper is created if needed and returned, even if super.I() has since become null.
        if (super.I() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        this.initContextWrapper();
        this.inject();
    }

    public void inject() {
        // The flag is set first, so the repeated attach paths through d0 and e0 inject only once.
        if (!this.injected) {
            this.injected = true;
            ((SinglePostPreviewInjector) this.q()).inject((Singlepostpreview) this);
        }
    }

    @Override
    public ViewModelProvider.Factory t() {
        return URLAllowlist.O0(this, super.t());
    }
}
